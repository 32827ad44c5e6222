/*
 * Binds the hbij_item_scan_good layout, whose ConstraintLayout root holds picture and selection
 * images, a ShapeableImageView with a name text beside it, price and title texts, and a start
 * view. inflate builds the tree and bind looks up the seven children in order. bind returns a
 * holder only when all seven resolve, and otherwise throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

public final class ScanGoodItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ShapeableImageView ivShipSrc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStart;

  private ScanGoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivSelect, @NonNull ShapeableImageView ivShipSrc,
      @NonNull TextView tvPrice, @NonNull TextView tvShipName, @NonNull TextView tvTitle,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.ivShipSrc = ivShipSrc;
    this.tvPrice = tvPrice;
    this.tvShipName = tvShipName;
    this.tvTitle = tvTitle;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params. The root is attached
    // separately so that root, not parent, reaches bind, and a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.hbij_item_scan_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanGoodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start at iv_pic and end at view_start. If iv_pic and iv_select exist but
      // iv_ship_src is absent, id stays at R.id.iv_ship_src when the break leaves the block.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_ship_src;
      // The result is cast to ShapeableImageView at this assignment. A view of another class at
      // that id throws ClassCastException instead of reaching the null check.
      ShapeableImageView ivShipSrc = rootView.findViewById(id);
      if (ivShipSrc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ship_name;
      TextView tvShipName = rootView.findViewById(id);
      if (tvShipName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      // All seven views are non-null here, and the root is cast to ConstraintLayout to match
      // getRoot's return type.
      return new ScanGoodItemBinding((ConstraintLayout) rootView, ivPic, ivSelect, ivShipSrc,
          tvPrice, tvShipName, tvTitle, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
