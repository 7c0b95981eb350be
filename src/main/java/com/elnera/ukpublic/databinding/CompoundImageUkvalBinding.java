/*
 * A ViewBinding whose getRoot returns the LinearLayout kept in the root field; the layout's
 * children are not bound here.
 */
package com.elnera.ukpublic.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundImageUkvalBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
