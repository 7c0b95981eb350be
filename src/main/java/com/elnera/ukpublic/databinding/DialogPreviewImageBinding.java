/*
 * A ViewBinding for a dialog layout whose getRoot returns the FrameLayout in the root field; no
 * child views are referenced.
 */
package com.elnera.ukpublic.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogPreviewImageBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
