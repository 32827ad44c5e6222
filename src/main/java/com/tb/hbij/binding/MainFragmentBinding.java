/*
 * Wraps the main fragment layout in one object whose final fields are found once in bind: a
 * ConstraintLayout root with four radio buttons, a RadioGroup and a FrameLayout page container.
 * Both inflate methods build the view tree and pass it to bind, which returns a fully filled
 * binding or throws naming the first view it could not find. Callers then read the children as
 * fields and use getRoot as the view to show.
 */
package com.tb.hbij.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tb.hbij.R;

import StringConstants.core.core.core.StringDecoder;

/**
 * Container for type-safe view binding objects
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton radioButton0;

  @NonNull
  public final AppCompatRadioButton radioButton1;

  @NonNull
  public final AppCompatRadioButton radioButton2;

  @NonNull
  public final AppCompatRadioButton radioButton3;

  @NonNull
  public final FrameLayout mainPager;

  @NonNull
  public final RadioGroup radioGroup;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton0, @NonNull AppCompatRadioButton radioButton1,
      @NonNull AppCompatRadioButton radioButton2, @NonNull AppCompatRadioButton radioButton3,
      @NonNull FrameLayout mainPager, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.mainPager = mainPager;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false and done by addView below, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.hbij_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several ids are absent the exception names the earliest
    // one. If arb_0 exists but arb_1 does not, id still holds arb_1 when the block is left, and
    // that name is reported.
    missingId: {
      id = R.id.arb_0;
      AppCompatRadioButton radioButton0 = rootView.findViewById(R.id.arb_0);
      if (radioButton0 == null) {
        break missingId;
      }

      id = R.id.arb_1;
      AppCompatRadioButton radioButton1 = rootView.findViewById(R.id.arb_1);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.arb_2;
      AppCompatRadioButton radioButton2 = rootView.findViewById(R.id.arb_2);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.arb_3;
      AppCompatRadioButton radioButton3 = rootView.findViewById(R.id.arb_3);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.fl_main_pager;
      FrameLayout mainPager = rootView.findViewById(R.id.fl_main_pager);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast needs the root to be a
      // ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, radioButton0, radioButton1,
          radioButton2, radioButton3, mainPager, radioGroup);
    }
    // getResourceName turns the numeric id back into its package-qualified name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
