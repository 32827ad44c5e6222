/*
 * Binds the hbij_fragment_home layout to typed fields: a ConstraintLayout root plus ten children,
 * including four ImageViews, a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * finish in bind, which resolves the children by id in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tb.hbij.R;

public final class HomeFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoginView;

  @NonNull
  public final ImageView ivCameraSrc;

  @NonNull
  public final ImageView ivThing01;

  @NonNull
  public final ImageView ivThing02;

  @NonNull
  public final ImageView ivThing03;

  @NonNull
  public final ImageView ivThing04;

  @NonNull
  public final RecyclerView rvThingList;

  @NonNull
  public final SmartRefreshLayout sflThing;

  @NonNull
  public final Space spaceHorCenter;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, after every lookup is non-null. The four ImageView arguments share one
   * type, so their order must match the fields, or they would be bound to the wrong views without
   * a compile error.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLoginView,
      @NonNull ImageView ivCameraSrc, @NonNull ImageView ivThing01, @NonNull ImageView ivThing02,
      @NonNull ImageView ivThing03, @NonNull ImageView ivThing04, @NonNull RecyclerView rvThingList,
      @NonNull SmartRefreshLayout sflThing, @NonNull Space spaceHorCenter, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flLoginView = flLoginView;
    this.ivCameraSrc = ivCameraSrc;
    this.ivThing01 = ivThing01;
    this.ivThing02 = ivThing02;
    this.ivThing03 = ivThing03;
    this.ivThing04 = ivThing04;
    this.rvThingList = rvThingList;
    this.sflThing = sflThing;
    this.spaceHorCenter = spaceHorCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
   * container layout params.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, because that would make it return the parent rather
   * than the layout root. A non-null parent only contributes layout params, and the root is added
   * manually when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hbij_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order, so when several views are absent the earliest name
    // wins: with both iv_thing_03 and view_top missing, iv_thing_03 is reported.
    missingId: {
      id = R.id.fl_login_view;
      FrameLayout flLoginView = (FrameLayout) rootView.findViewById(R.id.fl_login_view);
      if (flLoginView == null) {
        break missingId;
      }

      id = R.id.iv_camera_src;
      ImageView ivCameraSrc = (ImageView) rootView.findViewById(R.id.iv_camera_src);
      if (ivCameraSrc == null) {
        break missingId;
      }

      id = R.id.iv_thing_01;
      ImageView ivThing01 = (ImageView) rootView.findViewById(R.id.iv_thing_01);
      if (ivThing01 == null) {
        break missingId;
      }

      id = R.id.iv_thing_02;
      ImageView ivThing02 = (ImageView) rootView.findViewById(R.id.iv_thing_02);
      if (ivThing02 == null) {
        break missingId;
      }

      id = R.id.iv_thing_03;
      ImageView ivThing03 = (ImageView) rootView.findViewById(R.id.iv_thing_03);
      if (ivThing03 == null) {
        break missingId;
      }

      id = R.id.iv_thing_04;
      ImageView ivThing04 = (ImageView) rootView.findViewById(R.id.iv_thing_04);
      if (ivThing04 == null) {
        break missingId;
      }

      id = R.id.rv_thing_list;
      RecyclerView rvThingList = (RecyclerView) rootView.findViewById(R.id.rv_thing_list);
      if (rvThingList == null) {
        break missingId;
      }

      id = R.id.sfl_thing;
      // This cast, like the others, throws ClassCastException instead of reaching the missing-id
      // path if the layout uses a different class under sfl_thing.
      SmartRefreshLayout sflThing = (SmartRefreshLayout) rootView.findViewById(R.id.sfl_thing);
      if (sflThing == null) {
        break missingId;
      }

      id = R.id.space_hor_center;
      Space spaceHorCenter = (Space) rootView.findViewById(R.id.space_hor_center);
      if (spaceHorCenter == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, flLoginView, ivCameraSrc,
          ivThing01, ivThing02, ivThing03, ivThing04, rvThingList, sflThing, spaceHorCenter,
          viewTop);
    }
    // Reached only by a break, with id set to the missing view, so the message ends with
    // getResourceName output such as package:id/rv_thing_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("",
        "").concat(missingId));
  }
}
