/*
 * Holds only the ConstraintLayout root of a list item, with no child fields and no inflate or bind
 * methods, so callers build the view themselves and wrap it through the public constructor.
 */
package com.elnera.borrowerGroup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemMitraSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ItemMitraSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
