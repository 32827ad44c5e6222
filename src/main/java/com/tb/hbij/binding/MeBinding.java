/*
 * Binds the twelve child views of the hbij_fragment_me layout, rooted in a NestedScrollView, into
 * one object of final fields. inflate creates the layout and delegates to bind. bind looks up each
 * id in alphabetical order of its name and either returns the complete binding or throws a
 * NullPointerException naming the first id it could not find. The binding keeps no state beyond
 * these references, so each inflate call yields a new, independent set of views.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

/**
 * Instances can only be created through bind, because the constructor is private.
 */
public final class MeBinding implements ViewBinding {

  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivLoginBtn;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLiulan;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUs;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUsername;

  /**
   * Each argument has already been checked as non-null by bind before this constructor runs.
   */
  private MeBinding(@NonNull NestedScrollView rootView, @NonNull ShapeableImageView ivHead,
      @NonNull ImageView ivLoginBtn, @NonNull TextView tvAbout, @NonNull TextView tvClear,
      @NonNull TextView tvDesc, @NonNull TextView tvLiulan, @NonNull TextView tvLoginOut,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSearch, @NonNull TextView tvUs,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLoginBtn = ivLoginBtn;
    this.tvAbout = tvAbout;
    this.tvClear = tvClear;
    this.tvDesc = tvDesc;
    this.tvLiulan = tvLiulan;
    this.tvLoginOut = tvLoginOut;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSearch = tvSearch;
    this.tvUs = tvUs;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that bind received, typed so callers can use its scrolling API
    // without a cast.
    return rootView;
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's XML layout params are ignored
    // in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself. A non-null
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.hbij_fragment_me, parent, false);
    // Only valid with a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // findViewById checks the root and all its descendants, so a matching id anywhere in the tree
    // satisfies a lookup. If an id appears more than once, the first match found is the one used.
    // On a miss, id still holds the missing view's id when control leaves this block.
    missingId: {
      id = R.id.iv_head;
      // The view found under iv_head must be a ShapeableImageView or a subclass; otherwise this
      // assignment throws ClassCastException.
      ShapeableImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_login_btn;
      ImageView ivLoginBtn = rootView.findViewById(id);
      if (ivLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_liulan;
      TextView tvLiulan = rootView.findViewById(id);
      if (tvLiulan == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The order tv_us, tv_user_agreement, tv_username follows character order, since '_' sorts
      // before 'n'. If more than one of them is missing, tv_us is the one reported.
      id = R.id.tv_us;
      TextView tvUs = rootView.findViewById(id);
      if (tvUs == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root given to bind must be a NestedScrollView for this cast to succeed.
      return new MeBinding((NestedScrollView) rootView, ivHead, ivLoginBtn, tvAbout, tvClear,
          tvDesc, tvLiulan, tvLoginOut, tvPrivacyPolicy, tvSearch, tvUs, tvUserAgreement,
          tvUsername);
    }
    // Builds the message from a prefix from StringDecoder.decode plus the resource name, such as
    // com.tb.hbij:id/tv_clear when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
