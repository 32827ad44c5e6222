/*
 * Builds a typed handle over a FrameLayout layout that holds one ImageView: inflate creates the
 * view tree, bind finds the child once and keeps it, and getRoot hands the root back. Callers
 * reach the image through picImageView instead of repeated findViewById calls.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

/**
 * Container for type-safe view binding objects
 */
public final class GoodDetailPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView picImageView;

  private GoodDetailPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView picImageView) {
    this.rootView = rootView;
    this.picImageView = picImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.hbij_item_good_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView picImageView = rootView.findViewById(R.id.iv_pic);
      if (picImageView == null) {
        break missingId;
      }

      // The cast assumes the root itself is a FrameLayout; any other root type fails with
      // ClassCastException.
      return new GoodDetailPicBinding((FrameLayout) rootView, picImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
