/*
 * A ViewBinding exposing only its ConstraintLayout root through getRoot; no children, inflate or
 * bind method are declared in this class.
 */
package com.elnera.ukpublic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundTableBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
