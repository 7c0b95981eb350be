/*
 * Binds an existing ConstraintLayout-rooted view tree to an image, a LinearLayout container, a
 * Spinner and an error TextView. Unlike the bindings above it has no inflate method, so callers
 * must already hold the view and pass it to bind. bind takes the root as the constraintLayout
 * field, then finds the four children in order, throwing on the first missing one.
 */
package com.elnera.repaymentPublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repaymentPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutDropdownIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout containerInstallmentType;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView errorView;

  /**
   * Private; the constructor receives the root twice, once as rootView and once as
   * constraintLayout, and stores both unchanged.
   */
  private LayoutDropdownIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout containerInstallmentType, @NonNull Spinner spinner, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.containerInstallmentType = containerInstallmentType;
    this.spinner = spinner;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownIconBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.g;
      // Children are checked in this order, so with several missing the reported id is the
      // earliest one here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.p;
      LinearLayout containerInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (containerInstallmentType == null) {
        break missingId;
      }

      id = R.id.s;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.E;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts yield the same object.
      return new LayoutDropdownIconBinding((ConstraintLayout) rootView, constraintLayout,
          imageView, containerInstallmentType, spinner, errorView);
    }
    // Reached only through a break; id holds the failed lookup's id, resolved to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
