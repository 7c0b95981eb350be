/*
 * Exposes a CoordinatorLayout as its ViewBinding root; getRoot returns the private rootView field
 * as it stands, and the class has no other members.
 */
package com.elnera.sosialisasi.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetSosialisasiBackWarningBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
