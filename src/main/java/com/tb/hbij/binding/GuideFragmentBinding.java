/*
 * Binds the hbij_fragment_guide layout, a ConstraintLayout holding a ViewPager2 and an
 * AppCompatImageView stored as tvNext. inflate produces the view tree and passes it to bind, which
 * looks up both children and returns a holder only when both exist.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

public final class GuideFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tvNext;

  @NonNull
  public final ViewPager2 vpGuide;

  private GuideFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvNext, @NonNull ViewPager2 vpGuide) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent cannot be null, since addView is called on it without a
    // check. With false, the root stays detached and the caller decides where it goes.
    View root = inflater.inflate(R.layout.hbij_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_next is checked before vp_guide, so if both are absent the exception reports tv_next.
      id = R.id.tv_next;
      AppCompatImageView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager2 vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast view becomes the value that getRoot
      // returns.
      return new GuideFragmentBinding((ConstraintLayout) rootView, tvNext, vpGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
