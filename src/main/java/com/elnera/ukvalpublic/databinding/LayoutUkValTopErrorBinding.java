/*
 * Binds the layout_uk_val_top_error layout, a FrameLayout holding the sbTopError LinearLayout.
 * inflate builds the layout and bind checks for the child. ActivityUkValCheckInLocMapBinding also
 * calls bind directly on its two includes of this layout.
 */
package com.elnera.ukvalpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukvalpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutUkValTopErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout sbTopError;

  /**
   * Reached only through bind, after sbTopError has been found.
   */
  private LayoutUkValTopErrorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout sbTopError) {
    this.rootView = rootView;
    this.sbTopError = sbTopError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUkValTopErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUkValTopErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated FrameLayout, rather than the parent that
    // LayoutInflater would return.
    View root = inflater.inflate(R.layout.layout_uk_val_top_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUkValTopErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If sbTopError is absent, the block breaks out with id still set to it, and bind throws a
      // NullPointerException that names it.
      id = R.id.sbTopError;
      LinearLayout sbTopError = ViewBindings.findChildViewById(rootView, id);
      if (sbTopError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root, or an included view passed in from the
      // parent binding, is not a FrameLayout.
      return new LayoutUkValTopErrorBinding((FrameLayout) rootView, sbTopError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
