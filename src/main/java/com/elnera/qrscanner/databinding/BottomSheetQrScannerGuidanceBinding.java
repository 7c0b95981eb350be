/*
 * Wraps an existing ConstraintLayout as a ViewBinding. It has no inflate or bind, so callers
 * construct it directly with a root they already hold, and getRoot hands that same instance back.
 */
package com.elnera.qrscanner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetQrScannerGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public BottomSheetQrScannerGuidanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
