/*
 * Turns the picture-search fragment layout into a binding with nine typed child views: four
 * images, a list, a spacer, two texts and a top view. inflate creates the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks the views up in declaration order
 * and stops at the first one missing. It throws a NullPointerException that names that id. A
 * returned binding therefore holds non-null references for every field.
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

import com.tb.hbij.R;

public final class FragmentSearchPicBinding implements ViewBinding {
  /**
   * Returned by getRoot; the binding keeps no other state beyond the final child references.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView cameraSrc;

  @NonNull
  public final ImageView searchEmptyIcon;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RecyclerView thingList;

  @NonNull
  public final Space spaceHorCenter;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewTop;

  private FragmentSearchPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView cameraSrc, @NonNull ImageView searchEmptyIcon, @NonNull ImageView loading,
      @NonNull RecyclerView thingList, @NonNull Space spaceHorCenter,
      @NonNull TextView searchEmptyText, @NonNull TextView title, @NonNull View viewTop) {
    this.rootView = rootView;
    this.back = back;
    this.cameraSrc = cameraSrc;
    this.searchEmptyIcon = searchEmptyIcon;
    this.loading = loading;
    this.thingList = thingList;
    this.spaceHorCenter = spaceHorCenter;
    this.searchEmptyText = searchEmptyText;
    this.title = title;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned View is always the layout root, which bind
    // expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.hbij_fragment_search_pic, parent, false);
    // Attachment is done manually; with attachToParent true and a null parent this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom and each assigns id first, so if iv_back and iv_camera_src exist
    // but iv_search_empty does not, the exception names iv_search_empty and later ids are not
    // checked.
    missingId: {
      ImageView back = rootView.findViewById(id = R.id.iv_back);
      if (back == null) {
        break missingId;
      }

      ImageView cameraSrc = rootView.findViewById(id = R.id.iv_camera_src);
      if (cameraSrc == null) {
        break missingId;
      }

      ImageView searchEmptyIcon = rootView.findViewById(id = R.id.iv_search_empty);
      if (searchEmptyIcon == null) {
        break missingId;
      }

      // Declared as ImageView, so the view under pb_loading must be an ImageView or subclass, or
      // the assignment throws ClassCastException.
      ImageView loading = rootView.findViewById(id = R.id.pb_loading);
      if (loading == null) {
        break missingId;
      }

      RecyclerView thingList = rootView.findViewById(id = R.id.rv_thing_list);
      if (thingList == null) {
        break missingId;
      }

      // Space is a framework view used only for layout positioning; it is still required here like
      // the others.
      Space spaceHorCenter = rootView.findViewById(id = R.id.space_hor_center);
      if (spaceHorCenter == null) {
        break missingId;
      }

      TextView searchEmptyText = rootView.findViewById(id = R.id.tv_search_empty);
      if (searchEmptyText == null) {
        break missingId;
      }

      TextView title = rootView.findViewById(id = R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      View viewTop = rootView.findViewById(id = R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // Builds the binding only after all nine views resolve; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSearchPicBinding((ConstraintLayout) rootView, back, cameraSrc,
          searchEmptyIcon, loading, thingList, spaceHorCenter, searchEmptyText, title, viewTop);
    }
    // getResourceName turns the stored int id into its package:type/entry name, which is appended
    // to the decoded prefix.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
