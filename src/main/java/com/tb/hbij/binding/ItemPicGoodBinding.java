/*
 * Binds a picture-good item, resolving two ImageViews and four TextViews under a ConstraintLayout
 * root. Both inflate overloads create the view and pass it to bind. bind checks the children in
 * declaration order and returns a binding only when every one is found. Otherwise it throws with
 * the name of the first missing id.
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

public final class ItemPicGoodBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the six public children are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView doll;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView shipName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewStart;

  private ItemPicGoodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pic,
      @NonNull TextView doll, @NonNull TextView price, @NonNull TextView shipName,
      @NonNull TextView title, @NonNull ImageView viewStart) {
    this.rootView = rootView;
    this.pic = pic;
    this.doll = doll;
    this.price = price;
    this.shipName = shipName;
    this.title = title;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.hbij_item_pic_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicGoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup records its id before the null test. If iv_pic, tv_doll and tv_price exist but
    // tv_ship_name does not, the block exits with id set to R.id.tv_ship_name and tv_title is
    // never looked up.
    missingId: {
      ImageView pic = rootView.findViewById(id = R.id.iv_pic);
      if (pic == null) {
        break missingId;
      }

      TextView doll = rootView.findViewById(id = R.id.tv_doll);
      if (doll == null) {
        break missingId;
      }

      TextView price = rootView.findViewById(id = R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      TextView shipName = rootView.findViewById(id = R.id.tv_ship_name);
      if (shipName == null) {
        break missingId;
      }

      TextView title = rootView.findViewById(id = R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // viewStart is declared as ImageView, so the view with id view_start must be an ImageView or
      // subclass.
      ImageView viewStart = rootView.findViewById(id = R.id.view_start);
      if (viewStart == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the cast needs a ConstraintLayout root.
      return new ItemPicGoodBinding((ConstraintLayout) rootView, pic, doll, price, shipName, title,
          viewStart);
    }
    // The decoded prefix and the missing id's package:type/entry name form the exception message.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
