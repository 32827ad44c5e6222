/*
 * Gives typed access to the seven children of the hbij_fragment_scan_list layout, whose root is a
 * ConstraintLayout. The children are two image views, a RecyclerView and four text views. inflate
 * builds the layout and passes its root to bind. bind checks each id in alphabetical order and
 * either returns a binding of final fields or throws a NullPointerException with the first missing
 * id's name.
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

import StringConstants.core.core.core.StringDecoder;

public final class ScanListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  /**
   * Exposed without any adapter or layout manager set; bind only finds the view and leaves all
   * setup to its callers.
   */
  @NonNull
  public final RecyclerView rvThingList;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  private ScanListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvThingList, @NonNull TextView tvAllSelect,
      @NonNull TextView tvDelete, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.rvThingList = rvThingList;
    this.tvAllSelect = tvAllSelect;
    this.tvDelete = tvDelete;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params written on the layout's root element are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself. A non-null
    // parent still provides that root's layout params.
    View root = inflater.inflate(R.layout.hbij_fragment_scan_list, parent, false);
    // Calling with attachToParent true and a null parent is not allowed, since addView is invoked
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A lookup that returns null breaks out here with id still set to that view's id. Because ids
    // are checked alphabetically, iv_all_select is reported ahead of tv_note if both are missing.
    missingId: {
      id = R.id.iv_all_select;
      ImageView ivAllSelect = rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_thing_list;
      RecyclerView rvThingList = rootView.findViewById(id);
      if (rvThingList == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ScanListBinding((ConstraintLayout) rootView, ivAllSelect, ivBack, rvThingList,
          tvAllSelect, tvDelete, tvNote, tvTitle);
    }
    // The exception text joins a prefix from StringDecoder.decode with the resource name of the
    // first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
