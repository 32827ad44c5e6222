/*
 * Holds typed references to the views of one inflated layout: a back image, an empty-search image
 * and text, a list and a title. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both routes end in bind, which resolves every child
 * by id and only then calls the private constructor. An instance therefore exists only when all
 * five children were found. The root is cast to ConstraintLayout, so a layout whose root is
 * another type fails with a ClassCastException.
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

import com.tb.hbij.R;

public final class FragmentGoodsBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, which is the view the caller adds to the screen or
   * returns from a fragment.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvTitle;

  private FragmentGoodsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchEmpty, @NonNull RecyclerView rvShopList,
      @NonNull TextView tvSearchEmpty, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivSearchEmpty = ivSearchEmpty;
    this.rvShopList = rvShopList;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated view itself is returned rather than the
    // parent. The parent only supplies layout params, and attaching happens separately below when
    // requested.
    View root = inflater.inflate(R.layout.hbij_fragment_goods_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block skips the return statement. id still holds the value set
    // just before the lookup that failed, which is what the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      ImageView ivSearchEmpty = rootView.findViewById(id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rv_shop_list;
      RecyclerView rvShopList = rootView.findViewById(id);
      if (rvShopList == null) {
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

      // Reached only when every lookup returned a view, so none of the public fields is ever null.
      return new FragmentGoodsBinding((ConstraintLayout) rootView, ivBack, ivSearchEmpty,
          rvShopList, tvSearchEmpty, tvTitle);
    }
    // Turns the numeric id into its full resource name for the exception message. For example, a
    // missing title view is reported by the name of R.id.tv_title rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("", "").concat(missingId));
  }
}
