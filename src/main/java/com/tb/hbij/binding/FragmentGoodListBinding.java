/*
 * Holds typed references to the views of the hbij_fragment_good_list layout: a ConstraintLayout
 * screen with back and camera images, a RecyclerView alongside a SmartRefreshLayout, a title, a
 * spacer and a top view. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates detached, optionally adds the root to the parent, then hands it to
 * bind. bind resolves all seven ids in order and constructs the holder only when every one is
 * found; otherwise it throws for the first absent id.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

public final class FragmentGoodListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraSrc;

  @NonNull
  public final RecyclerView rvThingList;

  @NonNull
  public final SmartRefreshLayout sflThing;

  @NonNull
  public final Space spaceHorCenter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private FragmentGoodListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCameraSrc, @NonNull RecyclerView rvThingList,
      @NonNull SmartRefreshLayout sflThing, @NonNull Space spaceHorCenter,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCameraSrc = ivCameraSrc;
    this.rvThingList = rvThingList;
    this.sflThing = sflThing;
    this.spaceHorCenter = spaceHorCenter;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the root afterwards, instead of letting inflate attach it, keeps root as the layout's
    // own top view rather than the parent. This matters because bind casts that view to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.hbij_fragment_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from iv_back to view_top. For example, if iv_back and
    // iv_camera_src are present but rv_thing_list is absent, the break leaves id at
    // R.id.rv_thing_list and the four later checks are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_src;
      ImageView ivCameraSrc = rootView.findViewById(id);
      if (ivCameraSrc == null) {
        break missingId;
      }

      id = R.id.rv_thing_list;
      RecyclerView rvThingList = rootView.findViewById(id);
      if (rvThingList == null) {
        break missingId;
      }

      id = R.id.sfl_thing;
      SmartRefreshLayout sflThing = rootView.findViewById(id);
      if (sflThing == null) {
        break missingId;
      }

      id = R.id.space_hor_center;
      Space spaceHorCenter = rootView.findViewById(id);
      if (spaceHorCenter == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout. A differently typed root
      // passed to bind raises ClassCastException here, after all seven lookups have succeeded.
      return new FragmentGoodListBinding((ConstraintLayout) rootView, ivBack, ivCameraSrc,
          rvThingList, sflThing, spaceHorCenter, tvTitle, viewTop);
    }
    // Reached only through a break. id is still the value of the failed lookup, so the resource
    // name appended to the message is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
