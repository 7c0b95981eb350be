/*
 * Wraps a view inflated elsewhere whose root is a LinearLayout. bind does no child lookups and
 * simply validates and casts the root before storing it.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EmptyStateTasksWithoutScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyStateTasksWithoutScheduleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTasksWithoutScheduleBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException labelled rootView. A root of another
    // type passes this check and then throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyStateTasksWithoutScheduleBinding((LinearLayout) rootView);
  }
}
