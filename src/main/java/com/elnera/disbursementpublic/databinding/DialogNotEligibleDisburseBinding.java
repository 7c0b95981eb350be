/*
 * Exposes a RelativeLayout root through the ViewBinding getRoot contract; unlike the other
 * bindings, it has no inflate or bind factory and resolves no child views.
 */
package com.elnera.disbursementpublic.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

// Dibuat dari dialog_not_eligible_disburse.xml
@Instrumented
public final class DialogNotEligibleDisburseBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
