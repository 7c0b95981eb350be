/*
 * Wraps a layout whose root is a single View with no child lookups, so bind needs only a non-null
 * view.
 */
package com.elnera.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsDividerDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FundsDividerDefaultLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsDividerDefaultLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs here to dereference rootView, so this explicit check is the only thing
    // that rejects null, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FundsDividerDefaultLayoutBinding(rootView);
  }
}
