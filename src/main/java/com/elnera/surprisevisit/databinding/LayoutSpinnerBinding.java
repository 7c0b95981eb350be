/*
 * Binds an inflated row of an image, a spinner and a label into typed fields. bind casts the given
 * root to LinearLayout, then looks up each child by id in a fixed order. It returns a binding only
 * when all three children exist; otherwise it throws, naming the first id not found. Instances
 * come only from bind, since the constructor is private.
 */
package com.elnera.surprisevisit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as the root, because bind takes it from the cast root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView label;

  private LayoutSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView image, @NonNull Spinner spinner, @NonNull TextView label) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.spinner = spinner;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-view error.
    LinearLayout layout = (LinearLayout) rootView;
    int id = R.id.S;
    // id always holds the id last tried, so breaking out of this block leaves it on the first view
    // that was not found.
    missingId: {
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.D0;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.I0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutSpinnerBinding((LinearLayout) rootView, layout, image, spinner, label);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
