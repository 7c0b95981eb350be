/*
 * Wraps an already inflated view whose root is a LinearLayout. There is no inflate method and no
 * child lookup, so bind only checks the view it is given and casts it.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EmptyStateTasksWithScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyStateTasksWithScheduleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTasksWithScheduleLayoutBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message rootView, despite the
    // @NonNull annotation. A root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyStateTasksWithScheduleLayoutBinding((LinearLayout) rootView);
  }
}
