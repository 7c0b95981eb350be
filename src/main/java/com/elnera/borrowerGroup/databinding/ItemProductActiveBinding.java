/*
 * Binds a layout whose root is itself a single TextView, exposing that view both as the root and
 * as label. inflate builds item_product_active and passes the root to bind, which does no ID
 * lookup at all.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemProductActiveBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  private ItemProductActiveBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductActiveBinding bind(@NonNull View rootView) {
    // The explicit null check raises a NullPointerException naming rootView instead of failing
    // later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView refer to the same TextView object, so changes made through either field
    // affect one view. The cast throws ClassCastException for any other root type.
    TextView label = (TextView) rootView;

    return new ItemProductActiveBinding((TextView) rootView, label);
  }
}
