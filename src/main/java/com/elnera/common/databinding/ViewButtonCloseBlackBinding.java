/*
 * Exposes a RelativeLayout root through the ViewBinding interface. getRoot returns the rootView
 * field, and the class declares no other members.
 */
package com.elnera.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewButtonCloseBlackBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
