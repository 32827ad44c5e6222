/*
 * Binds the huij_fragment_pictab layout. It is a ConstraintLayout screen with a FrameLayout
 * description area, back and camera images, a ShapeableImageView button, an empty-search text, a
 * title and a top view. Construction follows the path of inflate then bind, with bind checking
 * eight ids in sequence and throwing for the first one not found. The resulting holder exposes
 * each child as a final public field and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

public final class PicTabFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCameraDesc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraB;

  @NonNull
  public final ShapeableImageView ivCameraBtn;

  @NonNull
  public final ImageView ivCameraSrc;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private PicTabFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCameraDesc, @NonNull ImageView ivBack, @NonNull ImageView ivCameraB,
      @NonNull ShapeableImageView ivCameraBtn, @NonNull ImageView ivCameraSrc,
      @NonNull TextView tvSearchEmpty, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flCameraDesc = flCameraDesc;
    this.ivBack = ivBack;
    this.ivCameraB = ivCameraB;
    this.ivCameraBtn = ivCameraBtn;
    this.ivCameraSrc = ivCameraSrc;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding manually keeps the returned view as the layout root instead of
    // the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.huij_fragment_pictab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run from fl_camera_desc to view_top. Because id is overwritten before each
    // lookup, a break always carries the id that failed. For example, a missing iv_camera_b stops
    // the search after iv_back and is the one named.
    missingId: {
      id = R.id.fl_camera_desc;
      FrameLayout flCameraDesc = rootView.findViewById(id);
      if (flCameraDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_b;
      ImageView ivCameraB = rootView.findViewById(id);
      if (ivCameraB == null) {
        break missingId;
      }

      id = R.id.iv_camera_btn;
      // The ShapeableImageView type comes from the Material components library. The view at
      // iv_camera_btn must be that class, or the assignment's cast fails with ClassCastException.
      ShapeableImageView ivCameraBtn = rootView.findViewById(id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.iv_camera_src;
      ImageView ivCameraSrc = rootView.findViewById(id);
      if (ivCameraSrc == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = rootView.findViewById(id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached when all eight views were found. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new PicTabFragmentBinding((ConstraintLayout) rootView, flCameraDesc, ivBack, ivCameraB,
          ivCameraBtn, ivCameraSrc, tvSearchEmpty, tvTitle, viewTop);
    }
    // The failed id is turned into its package:type/entry resource name and appended to the
    // message. This way the exception points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
