/*
 * Wraps a single ImageView that is the whole layout, so the binding has no child fields and
 * getRoot returns the view given to the public constructor.
 */
package com.elnera.borrowerGroup.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ModalLabelBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public ModalLabelBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
