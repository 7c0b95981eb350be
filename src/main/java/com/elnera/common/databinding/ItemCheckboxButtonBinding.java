/*
 * Wraps a layout whose root is a MaterialCheckBox. inflate builds it and bind casts the root, so
 * getRoot and checkBox return the same checkbox instance.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemCheckboxButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootCheckBox;

  @NonNull
  public final MaterialCheckBox checkBox;

  private ItemCheckboxButtonBinding(@NonNull MaterialCheckBox rootCheckBox,
      @NonNull MaterialCheckBox checkBox) {
    this.rootCheckBox = rootCheckBox;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootCheckBox;
  }

  @NonNull
  public static ItemCheckboxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so parent-based layout params apply.
    // addView then runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCheckBox materialCheckBox = (MaterialCheckBox) rootView;

    // Both constructor arguments are the one root view, so changing the box through either
    // reference changes the same widget.
    return new ItemCheckboxButtonBinding((MaterialCheckBox) rootView, materialCheckBox);
  }
}
