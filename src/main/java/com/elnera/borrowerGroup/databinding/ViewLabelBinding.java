/*
 * Wraps a single TextView that is the whole layout; callers build it through the public
 * constructor, and getRoot returns that same view.
 */
package com.elnera.borrowerGroup.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  public ViewLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
