/*
 * Implements ViewBinding with a single ConstraintLayout root returned by getRoot; like the
 * payment-method dropdown binding, it has no factory methods or child view fields.
 */
package com.elnera.repaymentPublic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SpinnerItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
