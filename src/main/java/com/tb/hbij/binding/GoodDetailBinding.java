/*
 * Gives typed access to the eighteen child views of the hbij_fragment_good_detail layout, whose
 * root is a FrameLayout. inflate builds the layout and passes its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind walks the ids in alphabetical order of their names
 * and stops at the first view it does not find, throwing with that id's resource name. Otherwise
 * it wraps the root and all eighteen views in one binding of final fields. Callers read the public
 * fields directly and reach the root only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tb.hbij.R;
import com.tb.hbij.view.StrikethroughTextView;

import StringConstants.core.core.core.StringDecoder;

public final class GoodDetailBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Here the field names drop the layout's id prefixes. contentBottom comes from
   * cl_content_bottom, contentRoot from cl_content_root and contentWu from fl_content_wu. An error
   * message from bind names the id, not the field.
   */
  @NonNull
  public final ConstraintLayout contentBottom;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout contentWu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodWuBack;

  @NonNull
  public final ImageView ivPicSrc;

  /**
   * Typed as Material's ShapeableImageView, so the view under iv_ship_src must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivShipSrc;

  /**
   * Only ImageView members can be reached through this field, whatever subclass the layout
   * actually uses.
   */
  @NonNull
  public final ImageView pbLoading;

  @NonNull
  public final RecyclerView rvShipPic;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final StrikethroughTextView tvPriceOriNum;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvPriceRealy;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvShipDesc;

  @NonNull
  public final TextView tvShipName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private GoodDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentBottom, @NonNull ConstraintLayout contentRoot,
      @NonNull FrameLayout contentWu, @NonNull ImageView ivBack, @NonNull ImageView ivGoodWuBack,
      @NonNull ImageView ivPicSrc, @NonNull ShapeableImageView ivShipSrc,
      @NonNull ImageView pbLoading, @NonNull RecyclerView rvShipPic, @NonNull TextView tvBuy,
      @NonNull StrikethroughTextView tvPriceOriNum, @NonNull TextView tvPriceOrigin,
      @NonNull TextView tvPriceRealy, @NonNull TextView tvSellNum, @NonNull TextView tvShipDesc,
      @NonNull TextView tvShipName, @NonNull TextView tvTitle, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.contentBottom = contentBottom;
    this.contentRoot = contentRoot;
    this.contentWu = contentWu;
    this.ivBack = ivBack;
    this.ivGoodWuBack = ivGoodWuBack;
    this.ivPicSrc = ivPicSrc;
    this.ivShipSrc = ivShipSrc;
    this.pbLoading = pbLoading;
    this.rvShipPic = rvShipPic;
    this.tvBuy = tvBuy;
    this.tvPriceOriNum = tvPriceOriNum;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvPriceRealy = tvPriceRealy;
    this.tvSellNum = tvSellNum;
    this.tvShipDesc = tvShipDesc;
    this.tvShipName = tvShipName;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's XML layout params are dropped during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout root itself rather than
    // the parent. A non-null parent still lends its layout params type to that root.
    View root = inflater.inflate(R.layout.hbij_fragment_good_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in alphabetical order of id name, and each one records its id before searching.
    // If both cl_content_bottom and tv_title were absent, the first check would break out with id
    // = R.id.cl_content_bottom, so only that id is reported.
    missingId: {
      id = R.id.cl_content_bottom;
      ConstraintLayout contentBottom = rootView.findViewById(id);
      if (contentBottom == null) {
        break missingId;
      }

      id = R.id.cl_content_root;
      ConstraintLayout contentRoot = rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.fl_content_wu;
      FrameLayout contentWu = rootView.findViewById(id);
      if (contentWu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_good_wu_back;
      ImageView ivGoodWuBack = rootView.findViewById(id);
      if (ivGoodWuBack == null) {
        break missingId;
      }

      id = R.id.iv_pic_src;
      ImageView ivPicSrc = rootView.findViewById(id);
      if (ivPicSrc == null) {
        break missingId;
      }

      id = R.id.iv_ship_src;
      ShapeableImageView ivShipSrc = rootView.findViewById(id);
      if (ivShipSrc == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ImageView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_ship_pic;
      RecyclerView rvShipPic = rootView.findViewById(id);
      if (rvShipPic == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price_ori_num;
      // findViewById casts to the declared type at this assignment. If tv_price_ori_num is bound
      // to a view that is not a StrikethroughTextView, a ClassCastException is thrown here instead
      // of the missing-view exception.
      StrikethroughTextView tvPriceOriNum = rootView.findViewById(id);
      if (tvPriceOriNum == null) {
        break missingId;
      }

      id = R.id.tv_price_origin;
      TextView tvPriceOrigin = rootView.findViewById(id);
      if (tvPriceOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price_realy;
      TextView tvPriceRealy = rootView.findViewById(id);
      if (tvPriceRealy == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = rootView.findViewById(id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_ship_desc;
      TextView tvShipDesc = rootView.findViewById(id);
      if (tvShipDesc == null) {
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

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout; any other root type fails this cast.
      return new GoodDetailBinding((FrameLayout) rootView, contentBottom, contentRoot, contentWu,
          ivBack, ivGoodWuBack, ivPicSrc, ivShipSrc, pbLoading, rvShipPic, tvBuy, tvPriceOriNum,
          tvPriceOrigin, tvPriceRealy, tvSellNum, tvShipDesc, tvShipName, tvTitle, viewCenter);
    }
    // The thrown message is a prefix from StringDecoder.decode followed by the full resource name
    // of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
