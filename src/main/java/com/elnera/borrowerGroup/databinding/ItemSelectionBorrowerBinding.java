/*
 * Wraps a LinearLayout root for an item with no child fields. Instances come only from the public
 * constructor, since there is no inflate or bind method.
 */
package com.elnera.borrowerGroup.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemSelectionBorrowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ItemSelectionBorrowerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
