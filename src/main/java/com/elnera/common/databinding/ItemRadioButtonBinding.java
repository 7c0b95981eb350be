/*
 * Inflates or binds a layout whose root is a RadioButton, exposed only through getRoot.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootButton;

  private ItemRadioButtonBinding(@NonNull RadioButton rootButton) {
    this.rootButton = rootButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootButton;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated button is added to parent only when attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root that is not a RadioButton throws
    // ClassCastException when the constructor argument is cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRadioButtonBinding((RadioButton) rootView);
  }
}
