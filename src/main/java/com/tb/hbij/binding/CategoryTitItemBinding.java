/*
 * Wraps the inflated hbij_item_category_tit layout, whose root is a FrameLayout, and holds direct
 * references to its image and title views. Both inflate overloads end in bind, which looks each
 * required child up by id and either builds the holder or throws an exception naming the first id
 * it could not find.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

public final class CategoryTitItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final TextView tvTitle;

  private CategoryTitItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSrc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, while still passing parent, lets the parent supply
    // layout params but keeps the returned view as the layout's own root, which bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.hbij_item_category_tit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTitItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. Breaking out of this labeled block therefore leaves
    // the missing view's id in place for the exception message below.
    missingId: {
      id = R.id.iv_src;
      ImageView ivSrc = rootView.findViewById(id);
      if (ivSrc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CategoryTitItemBinding((FrameLayout) rootView, ivSrc, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the thrown message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
