/*
 * Binds the hbij_item_home_good layout. Its ConstraintLayout root carries two images, six text
 * views (one of them a StrikethroughTextView) and two plain views named start and end. An instance
 * comes either from inflate, which builds the tree and then calls bind, or from bind directly on
 * an already inflated view. Both paths run the same ten lookups. Every field is final and assigned
 * once in the private constructor, so the references stay fixed for the life of the holder.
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

import com.tb.hbij.R;
import com.tb.hbij.view.StrikethroughTextView;

import StringConstants.core.core.core.StringDecoder;

public final class HomeGoodItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJiesheng;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvJsPrice;

  @NonNull
  public final StrikethroughTextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPrt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private HomeGoodItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJiesheng,
      @NonNull ImageView ivPic, @NonNull TextView tvJsPrice,
      @NonNull StrikethroughTextView tvOriginalPrice, @NonNull TextView tvOriginalPrt,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceStart, @NonNull TextView tvTitle,
      @NonNull View viewEnd, @NonNull View viewStart) {
    this.rootView = rootView;
    this.ivJiesheng = ivJiesheng;
    this.ivPic = ivPic;
    this.tvJsPrice = tvJsPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPrt = tvOriginalPrt;
    this.tvPrice = tvPrice;
    this.tvPriceStart = tvPriceStart;
    this.tvTitle = tvTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // From the one-argument overload parent is null, so the inflater has no parent to build layout
    // params from, and the root's layout attributes are not turned into params.
    View root = inflater.inflate(R.layout.hbij_item_home_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run from iv_jiesheng to view_start. id is reassigned before each one, so a
    // break reports exactly the lookup that returned null. Any views after that lookup are never
    // searched.
    missingId: {
      id = R.id.iv_jiesheng;
      ImageView ivJiesheng = rootView.findViewById(id);
      if (ivJiesheng == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_js_price;
      TextView tvJsPrice = rootView.findViewById(id);
      if (tvJsPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      // The local is declared as StrikethroughTextView, so findViewById's generic result is cast
      // to that class. A plain TextView at tv_original_price would raise ClassCastException rather
      // than reach the null check.
      StrikethroughTextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_prt;
      TextView tvOriginalPrt = rootView.findViewById(id);
      if (tvOriginalPrt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_start;
      TextView tvPriceStart = rootView.findViewById(id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = rootView.findViewById(id);
      if (viewStart == null) {
        break missingId;
      }

      // At this point all ten references are non-null, which matches the @NonNull annotations on
      // the fields.
      return new HomeGoodItemBinding((ConstraintLayout) rootView, ivJiesheng, ivPic, tvJsPrice,
          tvOriginalPrice, tvOriginalPrt, tvPrice, tvPriceStart, tvTitle, viewEnd, viewStart);
    }
    // getResourceName resolves the failed id to its full resource name. That name is concatenated
    // after the decoded prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
