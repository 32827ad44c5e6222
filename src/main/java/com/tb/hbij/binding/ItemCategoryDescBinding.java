/*
 * Binds a single category-description item, holding a ShapeableImageView and a title TextView
 * under a FrameLayout root. inflate produces the item view, optionally adds it to a parent, and
 * passes it to bind. bind resolves both children in order and throws, naming the first missing id,
 * if either is absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tb.hbij.R;

public final class ItemCategoryDescBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot, typed so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView picSrc;

  @NonNull
  public final TextView title;

  private ItemCategoryDescBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView picSrc, @NonNull TextView title) {
    this.rootView = rootView;
    this.picSrc = picSrc;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the item root; a parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.hbij_item_category_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The image is looked up first, so if both views are missing the exception names iv_pic_src.
      ShapeableImageView picSrc = rootView.findViewById(id = R.id.iv_pic_src);
      if (picSrc == null) {
        break missingId;
      }

      TextView title = rootView.findViewById(id = R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new ItemCategoryDescBinding((FrameLayout) rootView, picSrc, title);
    }
    // id still holds the failing lookup here, and its resource name is appended to the decoded
    // prefix.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
