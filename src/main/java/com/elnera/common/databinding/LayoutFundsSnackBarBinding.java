/*
 * Exposes a CustomSnackBarView as the root of a ViewBinding: getRoot returns the private rootView
 * field, and the class declares no inflate or bind method.
 */
package com.elnera.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.custom.CustomSnackBarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutFundsSnackBarBinding implements ViewBinding {
  @NonNull
  private CustomSnackBarView rootView;

  @Override
  @NonNull
  public CustomSnackBarView getRoot() {
    return rootView;
  }
}
