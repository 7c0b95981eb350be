/*
 * Binds the views of the activity_disbursement_tnc layout into six public final fields. inflate
 * builds the view tree and delegates to bind. bind resolves each required id in a fixed order and
 * builds the object only when all six are present; otherwise it throws, naming the first id it
 * could not find.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disbursement_tnc, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbursementTncBinding implements ViewBinding {
  /**
   * The root handed to bind, stored already cast so that getRoot can return it as a
   * ConstraintLayout without another check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final WebView u;

  @NonNull
  public final ProgressBar n;

  @NonNull
  public final CheckBox f;

  @NonNull
  public final Button d;

  @NonNull
  public final Button e;

  private ActivityDisbursementTncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView c, @NonNull WebView u, @NonNull ProgressBar n, @NonNull CheckBox f, @NonNull Button d, @NonNull Button e) {
    this.rootView = rootView;
    this.c = c;
    this.u = u;
    this.n = n;
    this.f = f;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbursementTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbursementTncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the inflated root. The root is
    // attached afterwards by addView, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_disbursement_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbursementTncBinding bind(@NonNull View rootView) {
    int id;
    // Each break below skips the constructor call and falls through to the throw, with id still
    // set to the id that just failed.
    missingId: {
      id = R.id.c;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.u;
      WebView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.n;
      ProgressBar n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.f;
      CheckBox f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.d;
      Button d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even though
      // all six children were found.
      return new ActivityDisbursementTncBinding((ConstraintLayout) rootView, c, u, n, f, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore never receive a binding with a null field, and the message carries the
    // full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
