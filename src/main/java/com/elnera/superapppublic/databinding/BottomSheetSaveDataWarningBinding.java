/*
 * Implements the ViewBinding contract with only a root view: getRoot returns the CoordinatorLayout
 * held in rootView, and no child views are bound.
 */
package com.elnera.superapppublic.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetSaveDataWarningBinding implements ViewBinding {

  @NonNull private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
