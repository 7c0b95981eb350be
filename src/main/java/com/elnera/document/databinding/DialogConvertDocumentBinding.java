/*
 * Exposes a ConstraintLayout root through the ViewBinding getRoot contract; the class declares no
 * child fields and no inflate or bind method.
 */
package com.elnera.document.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogConvertDocumentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
