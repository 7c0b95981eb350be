/*
 * Wraps a layout whose root is a single TextView and exposes that view as both root and label.
 * Only bind is provided, so callers must supply an already inflated view.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LabelModalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private LabelModalBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelModalBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so a null rootView is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails with ClassCastException here.
    TextView label = (TextView) rootView;

    return new LabelModalBinding((TextView) rootView, label);
  }
}
