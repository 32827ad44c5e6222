/*
 * Applies the same binding pattern to a one-view layout: a FrameLayout root holding a single title
 * TextView. Both inflate overloads end in bind, which looks up the title by id and throws a
 * NullPointerException naming that id if it is absent. The root must be a FrameLayout for the cast
 * in bind to succeed.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

public final class ItemSearchDescBinding implements ViewBinding {

  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchDescBinding(@NonNull FrameLayout root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the item's own root is returned. When attachToParent is
    // set, it is added to parent afterwards.
    View root = inflater.inflate(R.layout.hbij_item_search_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDescBinding bind(@NonNull View rootView) {
    // Look up the required view; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only this line creates a binding, and it runs only after the title was found.
      return new ItemSearchDescBinding((FrameLayout) rootView, tvTitle);
    }
    // Resolves the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("", "").concat(missingId));
  }
}
