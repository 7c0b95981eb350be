/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach its button, spinner, text fields and nested section without looking them up again.
 * The static bind method finds each child by id in a fixed order, wraps the nested section in its
 * own ViewPaylaterBinding, and passes everything to the private constructor, which nothing else
 * calls. Once built, the fields never change, and getRoot hands back the same view bind was given.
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
public final class PmPayMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SpinnerWithTitle installmentSpinner;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView payMoreText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tenorText;

  @NonNull
  public final TextView monthlyText;

  /**
   * Wraps the nested section found under R.id.r8; its own views are reached through it, for
   * example payLaterBinding.checkBox.
   */
  @NonNull
  public final ViewPaylaterBinding payLaterBinding;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is ever
   * null.
   */
  private PmPayMoreBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton payButton,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull View divider, @NonNull SpinnerWithTitle installmentSpinner, @NonNull TextView amountText,
      @NonNull TextView frequencyText, @NonNull TextView statusText, @NonNull TextView feeText,
      @NonNull TextView payMoreText, @NonNull TextView noteText, @NonNull TextView tenorText,
      @NonNull TextView monthlyText, @NonNull ViewPaylaterBinding payLaterBinding) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.installmentSpinner = installmentSpinner;
    this.amountText = amountText;
    this.frequencyText = frequencyText;
    this.statusText = statusText;
    this.feeText = feeText;
    this.payMoreText = payMoreText;
    this.noteText = noteText;
    this.tenorText = tenorText;
    this.monthlyText = monthlyText;
    this.payLaterBinding = payLaterBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view beneath the given root, not the root itself, and stops at the
   * first one not found. The labeled block lets every failed lookup jump straight to the error
   * code with id still holding the failing value, so the ids after it are never checked.
   */
  @NonNull
  public static PmPayMoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported when several views are missing:
      // with both R.id.y and R.id.U absent, the message names R.id.y.
      id = R.id.y;
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.U;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.n4;
      SpinnerWithTitle installmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (installmentSpinner == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.i5;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.j5;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView payMoreText = ViewBindings.findChildViewById(rootView, id);
      if (payMoreText == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.w6;
      TextView tenorText = ViewBindings.findChildViewById(rootView, id);
      if (tenorText == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) {
        break missingId;
      }

      id = R.id.r8;
      // Found as a plain View because it is the root of the nested layout;
      // ViewPaylaterBinding.bind then checks its children and can throw its own exception naming
      // one of that layout's ids.
      View payLaterBinding = ViewBindings.findChildViewById(rootView, id);
      if (payLaterBinding == null) {
        break missingId;
      }
      ViewPaylaterBinding binding_payLaterBinding = ViewPaylaterBinding.bind(payLaterBinding);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new PmPayMoreBinding((ConstraintLayout) rootView, payButton, topLayout, bottomLayout,
          divider, installmentSpinner, amountText, frequencyText, statusText, feeText, payMoreText, noteText,
          tenorText, monthlyText, binding_payLaterBinding);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
