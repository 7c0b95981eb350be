/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the private rootView field,
 * and the class declares no inflate, bind or child-view fields.
 */
package com.elnera.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PopupFakeGpsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
