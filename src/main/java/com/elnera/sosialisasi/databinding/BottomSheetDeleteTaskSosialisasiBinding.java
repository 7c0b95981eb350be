/*
 * Implements ViewBinding with a CoordinatorLayout root, which getRoot returns directly from the
 * private rootView field; the class declares no other views or factory methods.
 */
package com.elnera.sosialisasi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetDeleteTaskSosialisasiBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
