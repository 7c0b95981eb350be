/*
 * Inflates or binds a layout whose root is a single TextView, returned by getRoot with no child
 * lookups.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTextDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootText;

  private ItemTextDropdownBinding(@NonNull TextView rootText) {
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemTextDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation, but the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextDropdownBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails with
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTextDropdownBinding((TextView) rootView);
  }
}
