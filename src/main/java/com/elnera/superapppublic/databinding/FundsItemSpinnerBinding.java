/*
 * Implements ViewBinding with only a TextView root: getRoot returns the value held in rootView,
 * and no child views are bound.
 */
package com.elnera.superapppublic.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsItemSpinnerBinding implements ViewBinding {

  @NonNull private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
