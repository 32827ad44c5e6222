/*
 * Gives typed access to the views of the hbij_fragment_good_search layout: a ConstraintLayout root
 * and twenty children, among them an EditText, four RecyclerViews, a Space and two plain Views.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * tree to bind, and both paths go through bind, which looks up each child by id in a fixed order.
 * If every lookup succeeds, the private constructor stores the references; otherwise the first
 * missing id aborts with a NullPointerException naming that resource.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tb.hbij.R;

public final class GoodSearchBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGood;

  @NonNull
  public final FrameLayout flCameraDesc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCameraSrc;

  @NonNull
  public final ImageView ivHistoryShop;

  @NonNull
  public final ImageView ivHotShop;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final RecyclerView rvHistoryNote;

  @NonNull
  public final RecyclerView rvHotNote;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final Space spaceHorCenter;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvHistoryShop;

  @NonNull
  public final TextView tvHotAdd;

  @NonNull
  public final TextView tvHotShop;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchEmpty;

  /**
   * This field and viewTop are typed as plain View, so their lookups apply no cast and accept any
   * widget class the layout uses under those ids.
   */
  @NonNull
  public final View viewSearchFloat;

  @NonNull
  public final View viewTop;

  /**
   * Reachable only from bind, which passes each reference in field declaration order. Swapping two
   * same-typed arguments, such as the four RecyclerViews, would still compile and silently bind
   * the wrong views.
   */
  private GoodSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etGood,
      @NonNull FrameLayout flCameraDesc, @NonNull ImageView ivBack, @NonNull ImageView ivCameraSrc,
      @NonNull ImageView ivHistoryShop, @NonNull ImageView ivHotShop,
      @NonNull ImageView ivSearchEmpty, @NonNull RecyclerView rvHistoryNote,
      @NonNull RecyclerView rvHotNote, @NonNull RecyclerView rvSearchList,
      @NonNull RecyclerView rvShopList, @NonNull Space spaceHorCenter,
      @NonNull TextView tvHistoryClear, @NonNull TextView tvHistoryShop, @NonNull TextView tvHotAdd,
      @NonNull TextView tvHotShop, @NonNull TextView tvSearch, @NonNull TextView tvSearchEmpty,
      @NonNull View viewSearchFloat, @NonNull View viewTop) {
    this.rootView = rootView;
    this.etGood = etGood;
    this.flCameraDesc = flCameraDesc;
    this.ivBack = ivBack;
    this.ivCameraSrc = ivCameraSrc;
    this.ivHistoryShop = ivHistoryShop;
    this.ivHotShop = ivHotShop;
    this.ivSearchEmpty = ivSearchEmpty;
    this.rvHistoryNote = rvHistoryNote;
    this.rvHotNote = rvHotNote;
    this.rvSearchList = rvSearchList;
    this.rvShopList = rvShopList;
    this.spaceHorCenter = spaceHorCenter;
    this.tvHistoryClear = tvHistoryClear;
    this.tvHistoryShop = tvHistoryShop;
    this.tvHotAdd = tvHotAdd;
    this.tvHotShop = tvHotShop;
    this.tvSearch = tvSearch;
    this.tvSearchEmpty = tvSearchEmpty;
    this.viewSearchFloat = viewSearchFloat;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root carries no layout params
   * derived from a container.
   */
  @NonNull
  public static GoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, since attaching inside inflate would return the parent
   * instead of the inflated root that bind needs. A non-null parent still supplies layout params,
   * and when attachToParent is true the root is added afterwards, so the parent must then be
   * non-null.
   */
  @NonNull
  public static GoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hbij_fragment_good_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout, since findViewById searches rootView and
   * its descendants; the cast in the final return throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static GoodSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in alphabetical id order, which decides the reported id when several are
    // missing: if both iv_back and tv_search are absent, iv_back fails first and the later lookups
    // never run.
    missingId: {
      id = R.id.et_good;
      // Each cast to a widget class throws ClassCastException, not the NullPointerException below,
      // when the layout puts this id on a view of another class.
      EditText etGood = (EditText) rootView.findViewById(R.id.et_good);
      if (etGood == null) {
        break missingId;
      }

      id = R.id.fl_camera_desc;
      FrameLayout flCameraDesc = (FrameLayout) rootView.findViewById(R.id.fl_camera_desc);
      if (flCameraDesc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_src;
      ImageView ivCameraSrc = (ImageView) rootView.findViewById(R.id.iv_camera_src);
      if (ivCameraSrc == null) {
        break missingId;
      }

      id = R.id.iv_history_shop;
      ImageView ivHistoryShop = (ImageView) rootView.findViewById(R.id.iv_history_shop);
      if (ivHistoryShop == null) {
        break missingId;
      }

      id = R.id.iv_hot_shop;
      ImageView ivHotShop = (ImageView) rootView.findViewById(R.id.iv_hot_shop);
      if (ivHotShop == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      ImageView ivSearchEmpty = (ImageView) rootView.findViewById(R.id.iv_search_empty);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history_note;
      RecyclerView rvHistoryNote = (RecyclerView) rootView.findViewById(R.id.rv_history_note);
      if (rvHistoryNote == null) {
        break missingId;
      }

      id = R.id.rv_hot_note;
      RecyclerView rvHotNote = (RecyclerView) rootView.findViewById(R.id.rv_hot_note);
      if (rvHotNote == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = (RecyclerView) rootView.findViewById(R.id.rv_search_list);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.rv_shop_list;
      RecyclerView rvShopList = (RecyclerView) rootView.findViewById(R.id.rv_shop_list);
      if (rvShopList == null) {
        break missingId;
      }

      id = R.id.space_hor_center;
      Space spaceHorCenter = (Space) rootView.findViewById(R.id.space_hor_center);
      if (spaceHorCenter == null) {
        break missingId;
      }

      id = R.id.tv_history_clear;
      TextView tvHistoryClear = (TextView) rootView.findViewById(R.id.tv_history_clear);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_history_shop;
      TextView tvHistoryShop = (TextView) rootView.findViewById(R.id.tv_history_shop);
      if (tvHistoryShop == null) {
        break missingId;
      }

      id = R.id.tv_hot_add;
      TextView tvHotAdd = (TextView) rootView.findViewById(R.id.tv_hot_add);
      if (tvHotAdd == null) {
        break missingId;
      }

      id = R.id.tv_hot_shop;
      TextView tvHotShop = (TextView) rootView.findViewById(R.id.tv_hot_shop);
      if (tvHotShop == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = (TextView) rootView.findViewById(R.id.tv_search_empty);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.view_search_float;
      View viewSearchFloat = rootView.findViewById(R.id.view_search_float);
      if (viewSearchFloat == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views, so every public field of
      // the new binding is set.
      return new GoodSearchBinding((ConstraintLayout) rootView, etGood, flCameraDesc, ivBack,
          ivCameraSrc, ivHistoryShop, ivHotShop, ivSearchEmpty, rvHistoryNote, rvHotNote,
          rvSearchList, rvShopList, spaceHorCenter, tvHistoryClear, tvHistoryShop, tvHotAdd,
          tvHotShop, tvSearch, tvSearchEmpty, viewSearchFloat, viewTop);
    }
    // Only a break leads here, leaving id at the first lookup that returned null. getResourceName
    // turns it into the form package:id/entry; if that RecyclerView is absent, for example, the
    // message ends in id/rv_shop_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("",
        "").concat(missingId));
  }
}
