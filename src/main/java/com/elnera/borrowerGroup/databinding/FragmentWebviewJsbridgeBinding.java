/*
 * Keeps only a root ConstraintLayout, which is passed to the public constructor and returned by
 * getRoot; it offers no inflate or bind factory and binds no child views.
 */
package com.elnera.borrowerGroup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentWebviewJsbridgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentWebviewJsbridgeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
