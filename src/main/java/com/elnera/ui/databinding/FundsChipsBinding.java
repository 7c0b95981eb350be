/*
 * Wraps an AppCompatButton as a ViewBinding, and getRoot returns that button field as it stands.
 */
package com.elnera.ui.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsChipsBinding implements ViewBinding {
  @NonNull
  private AppCompatButton rootView;

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }
}
