/*
 * Binds an already inflated LinearLayout that holds a steps LinearLayout and a TextView. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewSteppersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stepsContainer;

  @NonNull
  public final TextView stepText;

  private ViewSteppersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stepsContainer, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.stepsContainer = stepsContainer;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSteppersBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID for the error message.
    int id;
    missingId: {
      // stepsContainer is looked up as a descendant, so unlike the container fields of the other
      // bindings here, it is a separate view from the root.
      id = R.id.t1;
      LinearLayout stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.N2;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // Both children must exist before the root is cast. A missing t1 is reported ahead of N2
      // because the lookups stop at the first miss.
      return new ViewSteppersBinding((LinearLayout) rootView, stepsContainer, stepText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
