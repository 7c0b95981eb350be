/*
 * Binds an inflated ConstraintLayout root to typed references for an action button, two layouts, a
 * divider, a help image, ten text views and a nested pay-later section. Only the static bind
 * method creates instances. It resolves each id under the root in a fixed order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise hands every view to the
 * private constructor. The nested section is found as a View and passed to
 * ViewPaylaterBinding.bind after all direct lookups succeed.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmEndEarlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Refers into the subtree under the nested id, which ViewPaylaterBinding.bind resolves rather
   * than this class.
   */
  @NonNull
  public final ViewPaylaterBinding paylaterBinding;

  /**
   * Called only from bind with every lookup already non-null; it just stores each argument.
   */
  private PmEndEarlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull View divider, @NonNull ImageView imgHelp,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull TextView dueDateText, @NonNull TextView statusText, @NonNull TextView noteText,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull ViewPaylaterBinding paylaterBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.divider = divider;
    this.imgHelp = imgHelp;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.paylaterBinding = paylaterBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmEndEarlyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      // R.id.y fills actionButton here, while PmDropOutBinding stores the view with the same id as
      // btnAmarthaDropOutInactive; these bindings name views by their own fields, so match layouts
      // by id.
      id = R.id.y;
      // The generic lookup casts to AppCompatButton at this assignment, so a view of another class
      // under this id throws ClassCastException before the null check.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // R.id.U and R.id.Y are the ids that PmDropOutBinding keeps as containerDropOutForm and
      // fourthLayout.
      id = R.id.U;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.A0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.A1;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // From R.id.B5 through R.id.h6 the same id constants appear as in PmDropOutBinding. Each one
      // is stored here under the field name that binding uses for the id before it: B5 is
      // subtitleText here and amountText there.
      id = R.id.B5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.C5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.T5;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.e6;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.r8;
      // Only null-checked here; its inner views are bound on the next line.
      View paylater = ViewBindings.findChildViewById(rootView, id);
      if (paylater == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

      // The root cast happens only after every child was found, so a missing view is reported
      // before a wrong root class.
      return new PmEndEarlyBinding((ConstraintLayout) rootView, actionButton, firstLayout,
          secondLayout, divider, imgHelp, titleText, subtitleText, amountText, dueDateText,
          statusText, noteText, valueText, labelText, hintText, footerText, paylaterBinding);
    }
    // Reached only by a break; id holds the id that was not found, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
