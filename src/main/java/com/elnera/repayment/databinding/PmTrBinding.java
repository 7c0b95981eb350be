/*
 * Binds a smaller ConstraintLayout-rooted layout in the same way: bind finds a button, an inner
 * layout, a spinner, three text views and a nested section by id, wraps the nested section in
 * ViewPaylaterBinding, and builds the binding through the private constructor. The references are
 * fixed for the life of the object, and getRoot returns the root bind was given.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.elnera.superapppublic.ui.SpinnerWithTitle;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmTrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SpinnerWithTitle trSpinner;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ViewPaylaterBinding payLaterBinding;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private PmTrBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout layout, @NonNull SpinnerWithTitle trSpinner,
      @NonNull TextView labelText, @NonNull TextView amountText, @NonNull TextView hintText,
      @NonNull ViewPaylaterBinding payLaterBinding) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.trSpinner = trSpinner;
    this.labelText = labelText;
    this.amountText = amountText;
    this.hintText = hintText;
    this.payLaterBinding = payLaterBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmTrBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run top to bottom, and the first miss breaks out of this block with id set to
    // that view's id, so one exception names one view even when more are absent.
    missingId: {
      id = R.id.r;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Y;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.v4;
      SpinnerWithTitle trSpinner = ViewBindings.findChildViewById(rootView, id);
      if (trSpinner == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.r8;
      View payLaterBinding = ViewBindings.findChildViewById(rootView, id);
      if (payLaterBinding == null) {
        break missingId;
      }
      // Binding the nested section may itself throw a NullPointerException naming an id from the
      // inner layout rather than one from this list.
      ViewPaylaterBinding binding_payLaterBinding = ViewPaylaterBinding.bind(payLaterBinding);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new PmTrBinding((ConstraintLayout) rootView, button, layout, trSpinner, labelText,
          amountText, hintText, binding_payLaterBinding);
    }
    // Reached only after a break; the message carries the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
