/*
 * Holds the views of a LinearLayout page made of a WebView and a back ImageView, found once when
 * bind runs on an inflated or existing root. Both inflate paths end in the same lookup, which
 * returns a complete binding or throws naming the view it could not find.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

/**
 * Container for type-safe view binding objects
 */
public final class MineSecretsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView backImageView;

  private MineSecretsViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView,
      @NonNull ImageView backImageView) {
    this.rootView = rootView;
    this.webView = webView;
    this.backImageView = backImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSecretsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSecretsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView below, so attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_secrets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSecretsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The webView field is looked up under the contentView id, not under an id that matches the
      // field's own name.
      id = R.id.contentView;
      WebView webView = rootView.findViewById(R.id.contentView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImageView = rootView.findViewById(R.id.iv_back);
      if (backImageView == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new MineSecretsViewBinding((LinearLayout) rootView, webView, backImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
