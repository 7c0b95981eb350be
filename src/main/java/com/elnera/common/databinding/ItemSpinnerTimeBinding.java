/*
 * Exposes the TextView held in its rootText field as the binding root through getRoot, with no
 * other fields or factory methods.
 */
package com.elnera.common.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemSpinnerTimeBinding implements ViewBinding {
  @NonNull
  private TextView rootText;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }
}
