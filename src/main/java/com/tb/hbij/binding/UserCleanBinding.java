/*
 * Binds a two-control layout, with an ImageView under tv_cancel and an AppCompatTextView under
 * tv_confirm inside a FrameLayout root. inflate builds the view and may attach it to a parent
 * before delegating to bind. bind resolves cancel first, then confirm, and throws naming the first
 * id it cannot find.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

public final class UserCleanBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the two controls are found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  private UserCleanBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull AppCompatTextView confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.hbij_user_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCleanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Typed as ImageView, so the view under tv_cancel must be an ImageView or subclass, or
      // assignment throws ClassCastException.
      ImageView cancel = rootView.findViewById(id = R.id.tv_cancel);
      if (cancel == null) {
        break missingId;
      }

      AppCompatTextView confirm = rootView.findViewById(id = R.id.tv_confirm);
      if (confirm == null) {
        break missingId;
      }

      // Built only when both controls exist; the root must be a FrameLayout for the cast to pass.
      return new UserCleanBinding((FrameLayout) rootView, cancel, confirm);
    }
    // If cancel is missing, the message names tv_cancel even when tv_confirm is also absent,
    // because the lookups stop at the first failure.
    String missingId = StringConstants.core.core.core.StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
