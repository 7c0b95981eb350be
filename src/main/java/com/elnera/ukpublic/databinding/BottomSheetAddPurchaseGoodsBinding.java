/*
 * Satisfies ViewBinding for a bottom sheet layout: getRoot returns whatever CoordinatorLayout the
 * root field holds, and no child views are exposed.
 */
package com.elnera.ukpublic.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetAddPurchaseGoodsBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout root;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }
}
