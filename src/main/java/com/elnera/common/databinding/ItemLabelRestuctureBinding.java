/*
 * Exposes the FunDsLabel referenced by rootLabel as the binding root via getRoot, declaring no
 * other views or factory methods.
 */
package com.elnera.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemLabelRestuctureBinding implements ViewBinding {
  @NonNull
  private FunDsLabel rootLabel;

  @Override
  @NonNull
  public FunDsLabel getRoot() {
    return rootLabel;
  }
}
