/*
 * Inflates or binds a layout whose only view is a FunDsChips root, exposed through getRoot with no
 * other fields.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.common.R;
import com.elnera.ui.component.chips.FunDsChips;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemFilterBoxBinding implements ViewBinding {
  @NonNull
  private final FunDsChips rootChips;

  private ItemFilterBoxBinding(@NonNull FunDsChips rootChips) {
    this.rootChips = rootChips;
  }

  @Override
  @NonNull
  public FunDsChips getRoot() {
    return rootChips;
  }

  @NonNull
  public static ItemFilterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBoxBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of any other type fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFilterBoxBinding((FunDsChips) rootView);
  }
}
