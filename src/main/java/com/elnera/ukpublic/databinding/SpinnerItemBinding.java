/*
 * The whole layout is a single TextView, so getRoot returns that TextView from the root field.
 */
package com.elnera.ukpublic.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private TextView root;

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
