/*
 * Inflates the dialog_again_police_ready_view layout, or wraps a view tree built elsewhere, and
 * holds typed references to its FrameLayout root and five child views. Both inflate overloads end
 * in bind. bind resolves each child once and either returns an instance whose child fields all
 * come from non-null lookups or throws before any instance exists.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.tb.hbij.R;
import com.tb.tool.minor.global.utils.SpanCompatTextView;

public final class AgainPoliceReadyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView ndScroll;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDisAgree;

  @NonNull
  public final SpanCompatTextView tvTxtContent;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private AgainPoliceReadyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull NestedScrollView ndScroll,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvDisAgree,
      @NonNull SpanCompatTextView tvTxtContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ndScroll = ndScroll;
    this.tvAgree = tvAgree;
    this.tvDisAgree = tvDisAgree;
    this.tvTxtContent = tvTxtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and the layout_ attributes on its XML root
   * are not applied.
   */
  @NonNull
  public static AgainPoliceReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because attaching there would make it return the
   * parent instead of the new root that bind needs. A non-null parent still lends its layout
   * params, and the root is added by hand afterwards, so passing true requires a non-null parent.
   */
  @NonNull
  public static AgainPoliceReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_again_police_ready_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgainPoliceReadyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nd_scroll;
      NestedScrollView ndScroll = (NestedScrollView) rootView.findViewById(R.id.nd_scroll);
      if (ndScroll == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = (AppCompatTextView) rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      AppCompatTextView tvDisAgree = (AppCompatTextView) rootView.findViewById(R.id.tv_dis_agree);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tv_txt_content;
      SpanCompatTextView tvTxtContent = (SpanCompatTextView) rootView.findViewById(R.id.tv_txt_content);
      if (tvTxtContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException for a root of another
      // type, and each child cast fails the same way if the layout declares a different widget
      // class under that id.
      return new AgainPoliceReadyBinding((FrameLayout) rootView, ivClose, ndScroll, tvAgree,
          tvDisAgree, tvTxtContent);
    }
    // Only a break leads here, so id holds the first missing view. If iv_close and nd_scroll
    // resolve but tv_agree does not, the message ends with a name of the form package:id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("",
        "").concat(missingId));
  }
}
