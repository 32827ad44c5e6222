/*
 * Binds the login screen layout to typed fields by inflating it and looking up each of its eight
 * child views by id. Both inflate overloads lead to bind, which checks every lookup before
 * building the immutable binding. If a view is missing, bind throws a NullPointerException naming
 * the first id it could not find. Callers keep the returned object and read its public view
 * fields, or take getRoot for setContentView-style use.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final View viewTop;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView desc, @NonNull TextView desc2, @NonNull LinearLayout login,
      @NonNull TextView privacyPolicy, @NonNull TextView skip, @NonNull TextView userAgreement,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.desc = desc;
    this.desc2 = desc2;
    this.login = login;
    this.privacyPolicy = privacyPolicy;
    this.skip = skip;
    this.userAgreement = userAgreement;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the inflated root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater would otherwise return the
    // parent instead of the new root and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.hbij_activity_login, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id before testing, so breaking out leaves id pointing at the first
    // missing view. For example, if checkbox and desc are found but tv_desc2 is absent, id equals
    // R.id.tv_desc2 when the block ends.
    missingId: {
      CheckBox checkbox = rootView.findViewById(id = R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      TextView desc = rootView.findViewById(id = R.id.tv_desc);
      if (desc == null) {
        break missingId;
      }

      TextView desc2 = rootView.findViewById(id = R.id.tv_desc2);
      if (desc2 == null) {
        break missingId;
      }

      LinearLayout login = rootView.findViewById(id = R.id.tv_login);
      if (login == null) {
        break missingId;
      }

      TextView privacyPolicy = rootView.findViewById(id = R.id.tv_privacy_policy);
      if (privacyPolicy == null) {
        break missingId;
      }

      TextView skip = rootView.findViewById(id = R.id.tv_skip);
      if (skip == null) {
        break missingId;
      }

      TextView userAgreement = rootView.findViewById(id = R.id.tv_user_agreement);
      if (userAgreement == null) {
        break missingId;
      }

      View viewTop = rootView.findViewById(id = R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkbox, desc, desc2, login,
          privacyPolicy, skip, userAgreement, viewTop);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with an entry
    // such as id/tv_desc2.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
