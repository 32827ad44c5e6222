/*
 * Holds typed references to the seven child views of the fragment_mine_about_us layout, whose root
 * is a ConstraintLayout. Callers get an instance from inflate, which builds the layout and passes
 * its root to bind, or they call bind on a root inflated elsewhere. bind looks up each id in
 * alphabetical order of the id names. It returns a binding holding every view, or it throws at the
 * first view it cannot find.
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

import StringConstants.core.core.core.StringDecoder;

/**
 * Every view field is final and set once in the private constructor, so a binding stays tied to
 * the one root it was built from.
 */
public final class AboutUsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logoAbout;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textUserAgreement;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyCopyright;

  private AboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView logoAbout, @NonNull TextView textPrivacyPolicy,
      @NonNull TextView textUserAgreement, @NonNull TextView textVersion,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyCopyright) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.logoAbout = logoAbout;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textUserAgreement = textUserAgreement;
    this.textVersion = textVersion;
    this.tvCompany = tvCompany;
    this.tvCompanyCopyright = tvCompanyCopyright;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind; findViewById searches that view and its descendants,
    // so each other field sits at or under it.
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root. A non-null parent
    // still supplies layout params for it, and adding the root to the parent is left to the next
    // step.
    View root = inflater.inflate(R.layout.fragment_mine_about_us, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is set before each lookup, so a null result breaks out of this block with id still naming
    // that view. For example, if iv_back is found but logo_about is not, id holds R.id.logo_about
    // and the return is never reached.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo_about;
      ImageView logoAbout = rootView.findViewById(id);
      if (logoAbout == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      TextView textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      TextView textUserAgreement = rootView.findViewById(id);
      if (textUserAgreement == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_copyright;
      TextView tvCompanyCopyright = rootView.findViewById(id);
      if (tvCompanyCopyright == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new AboutUsBinding((ConstraintLayout) rootView, ivBack, logoAbout, textPrivacyPolicy,
          textUserAgreement, textVersion, tvCompany, tvCompanyCopyright);
    }
    // getResourceName turns the numeric id into its package:type/name form. The exception message
    // is a prefix from StringDecoder.decode followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
        "").concat(missingId));
  }
}
