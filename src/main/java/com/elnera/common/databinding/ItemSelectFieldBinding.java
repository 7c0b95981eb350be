/*
 * Inflates or binds a layout whose root is a TextView, returned by getRoot and also exposed as
 * valueText; both refer to the same object.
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
public final class ItemSelectFieldBinding implements ViewBinding {
  @NonNull
  private final TextView rootText;

  @NonNull
  public final TextView valueText;

  private ItemSelectFieldBinding(@NonNull TextView rootText, @NonNull TextView valueText) {
    this.rootText = rootText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so parent-based layout params apply.
    // Attaching happens afterwards, and only on request.
    View root = inflater.inflate(R.layout.F, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectFieldBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before either cast runs. Any root that is
    // not a TextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemSelectFieldBinding((TextView) rootView, textView);
  }
}
