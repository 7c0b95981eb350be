/*
 * Implements ViewBinding with a SnackbarView root; getRoot returns the private rootView field, and
 * no inflate or bind method is declared.
 */
package com.elnera.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.custom.SnackbarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutSnackbarBinding implements ViewBinding {

  @NonNull
  private SnackbarView rootView;

  @Override
  @NonNull
  public SnackbarView getRoot() {
    return rootView;
  }
}
