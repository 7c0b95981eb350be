/*
 * Implements ViewBinding with only a ConstraintLayout root: getRoot returns the value held in
 * rootView, and no child views are bound.
 */
package com.elnera.superapppublic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsSpinnerWithTitleBinding implements ViewBinding {

  @NonNull private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
