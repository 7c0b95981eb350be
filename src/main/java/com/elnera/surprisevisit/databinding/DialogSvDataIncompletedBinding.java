/*
 * Wraps an existing LinearLayout as a ViewBinding with no child fields; unlike the other bindings
 * it has no inflate or bind, so callers construct it directly from the root.
 */
package com.elnera.surprisevisit.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogSvDataIncompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public DialogSvDataIncompletedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
