/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns the private rootView field,
 * and the class declares no inflate, bind or child-view fields.
 */
package com.elnera.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SnackbarFailedSendTaskBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
