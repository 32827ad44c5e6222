/*
 * Holds typed references to the views of the dialog_police_desc_view layout: a FrameLayout root, a
 * NestedScrollView, seven AppCompatTextViews and a SpanCompatTextView. Instances are created only
 * by bind, which each inflate overload reaches after inflating. bind checks all nine children and
 * throws a NullPointerException naming the first missing id rather than returning a partial
 * binding.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.tb.hbij.R;
import com.tb.tool.minor.global.utils.SpanCompatTextView;

public final class PoliceDescBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView ndScroll;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvDesc1;

  @NonNull
  public final AppCompatTextView tvDesc2;

  @NonNull
  public final AppCompatTextView tvDesc3;

  @NonNull
  public final AppCompatTextView tvDesc4;

  @NonNull
  public final AppCompatTextView tvDisAgree;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SpanCompatTextView tvTxtContent;

  /**
   * Seven arguments share the AppCompatTextView type, so bind must pass them in declaration order;
   * a swap would still compile and bind the wrong views.
   */
  private PoliceDescBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView ndScroll,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvDesc1,
      @NonNull AppCompatTextView tvDesc2, @NonNull AppCompatTextView tvDesc3,
      @NonNull AppCompatTextView tvDesc4, @NonNull AppCompatTextView tvDisAgree,
      @NonNull AppCompatTextView tvTitle, @NonNull SpanCompatTextView tvTxtContent) {
    this.rootView = rootView;
    this.ndScroll = ndScroll;
    this.tvAgree = tvAgree;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDisAgree = tvDisAgree;
    this.tvTitle = tvTitle;
    this.tvTxtContent = tvTxtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and the layout_ attributes on its XML root
   * are not applied.
   */
  @NonNull
  public static PoliceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, since that would return the parent instead of the inflated
   * root. When attachToParent is true the root is added afterwards, so a non-null parent is then
   * required.
   */
  @NonNull
  public static PoliceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_police_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliceDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // Lookups follow alphabetical id order and stop at the first null. The casts instead throw
    // ClassCastException if an id names a view of another class.
    missingId: {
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

      id = R.id.tv_desc1;
      AppCompatTextView tvDesc1 = (AppCompatTextView) rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      AppCompatTextView tvDesc2 = (AppCompatTextView) rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      AppCompatTextView tvDesc3 = (AppCompatTextView) rootView.findViewById(R.id.tv_desc3);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      AppCompatTextView tvDesc4 = (AppCompatTextView) rootView.findViewById(R.id.tv_desc4);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_dis_agree;
      AppCompatTextView tvDisAgree = (AppCompatTextView) rootView.findViewById(R.id.tv_dis_agree);
      if (tvDisAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_content;
      SpanCompatTextView tvTxtContent = (SpanCompatTextView) rootView.findViewById(R.id.tv_txt_content);
      if (tvTxtContent == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a FrameLayout.
      return new PoliceDescBinding((FrameLayout) rootView, ndScroll, tvAgree, tvDesc1, tvDesc2,
          tvDesc3, tvDesc4, tvDisAgree, tvTitle, tvTxtContent);
    }
    // id still holds the failing lookup: if nd_scroll through tv_desc2 resolve but tv_desc3 is
    // absent, the message ends with a name of the form package:id/tv_desc3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringConstants.core.core.core.StringDecoder.decode("",
        "").concat(missingId));
  }
}
