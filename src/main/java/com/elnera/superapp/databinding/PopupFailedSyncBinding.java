/*
 * Holds only a RelativeLayout root field, which getRoot returns to meet the ViewBinding interface;
 * no child views are exposed.
 */
package com.elnera.superapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PopupFailedSyncBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
