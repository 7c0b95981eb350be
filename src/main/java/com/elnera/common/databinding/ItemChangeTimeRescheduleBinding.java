/*
 * Binds a layout whose root is itself a TextView. inflate creates it, and bind wraps the root so
 * that the same TextView is exposed both by getRoot and as timeText.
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
public final class ItemChangeTimeRescheduleBinding implements ViewBinding {
  @NonNull
  private final TextView rootText;

  @NonNull
  public final TextView timeText;

  private ItemChangeTimeRescheduleBinding(@NonNull TextView rootText,
      @NonNull TextView timeText) {
    this.rootText = rootText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemChangeTimeRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeTimeRescheduleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later at the cast. A root that
    // is not a TextView throws ClassCastException at the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new ItemChangeTimeRescheduleBinding((TextView) rootView, textView);
  }
}
