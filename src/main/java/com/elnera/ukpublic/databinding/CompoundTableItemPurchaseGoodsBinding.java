/*
 * getRoot hands back the ConstraintLayout held in root, satisfying ViewBinding; this class defines
 * no child references or factories.
 */
package com.elnera.ukpublic.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundTableItemPurchaseGoodsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
