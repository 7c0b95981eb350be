/*
 * Gives typed access to the negative and positive buttons of the locked-OTP layout, together with
 * its LinearLayout root. Callers either inflate the layout, which then runs bind, or pass an
 * existing root to bind. bind finds the two buttons by id and builds an instance only if both are
 * present.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityOtpLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunDSButtonView negativeButton;

  @NonNull
  public final FunDSButtonView positiveButton;

  /**
   * The same object as rootView, since bind casts the root instead of looking it up, so it and
   * getRoot return one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ActivityOtpLockedBinding(@NonNull LinearLayout rootView,
      @NonNull FunDSButtonView negativeButton, @NonNull FunDSButtonView positiveButton,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is returned; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_otp_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpLockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The negative button is checked first, so if both buttons are missing the exception names
      // btn_negative.
      id = R.id.btn_negative;
      FunDSButtonView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      FunDSButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here, after both button
      // lookups have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ActivityOtpLockedBinding((LinearLayout) rootView, negativeButton, positiveButton,
          contentLayout);
    }
    // id holds whichever of the two button ids failed, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
