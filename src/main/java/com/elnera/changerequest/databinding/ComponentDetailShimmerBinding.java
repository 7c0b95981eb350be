/*
 * Exposes a LinearLayout root through the ViewBinding interface and offers only getRoot, with no
 * bind or inflate method.
 */
package com.elnera.changerequest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentDetailShimmerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
