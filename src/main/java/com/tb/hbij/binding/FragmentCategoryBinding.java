/*
 * Wraps the category fragment layout: inflates it and resolves seven children, namely three
 * RecyclerViews, a SmartRefreshLayout, an image, a title and a plain view. bind checks them in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws with the
 * resource name of the first absent id. The inflate overloads only add optional attachment before
 * delegating to bind.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tb.hbij.R;

public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; the other fields are children found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView descList;

  @NonNull
  public final RecyclerView thingList;

  @NonNull
  public final RecyclerView titleList;

  @NonNull
  public final SmartRefreshLayout categoryLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewDescList;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView descList, @NonNull RecyclerView thingList,
      @NonNull RecyclerView titleList, @NonNull SmartRefreshLayout categoryLayout,
      @NonNull TextView title, @NonNull View viewDescList) {
    this.rootView = rootView;
    this.back = back;
    this.descList = descList;
    this.thingList = thingList;
    this.titleList = titleList;
    this.categoryLayout = categoryLayout;
    this.title = title;
    this.viewDescList = viewDescList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here and done by addView below, so the returned view is the layout root
    // itself.
    View root = inflater.inflate(R.layout.hbij_fragment_category, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first failed lookup breaks out of this block with id still set to that view's id, and
    // the code after the block turns it into the exception.
    missingId: {
      ImageView back = rootView.findViewById(id = R.id.iv_back);
      if (back == null) {
        break missingId;
      }

      RecyclerView descList = rootView.findViewById(id = R.id.rv_desc_list);
      if (descList == null) {
        break missingId;
      }

      RecyclerView thingList = rootView.findViewById(id = R.id.rv_thing_list);
      if (thingList == null) {
        break missingId;
      }

      RecyclerView titleList = rootView.findViewById(id = R.id.rv_title_list);
      if (titleList == null) {
        break missingId;
      }

      // The generic findViewById result is cast to SmartRefreshLayout on assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      SmartRefreshLayout categoryLayout = rootView.findViewById(id = R.id.sfl_category);
      if (categoryLayout == null) {
        break missingId;
      }

      TextView title = rootView.findViewById(id = R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      View viewDescList = rootView.findViewById(id = R.id.view_desc_list);
      if (viewDescList == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null; rootView must be a ConstraintLayout
      // for the cast to pass.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, back, descList, thingList,
          titleList, categoryLayout, title, viewDescList);
    }
    // The message joins the decoded prefix with the full resource name of the missing id, for
    // example one ending in id/rv_thing_list.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
