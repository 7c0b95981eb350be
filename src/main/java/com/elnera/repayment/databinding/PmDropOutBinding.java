/*
 * Binds an already inflated layout, rooted at a ConstraintLayout, to typed references for its
 * buttons, containers, text views, spinner and a nested pay-later section. Only the static bind
 * method creates instances. It looks up each child by resource id in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException naming that id; otherwise it passes
 * every view to the private constructor. The nested section is found as a plain View and then
 * handed to ViewPaylaterBinding.bind, so the views inside it are resolved there.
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
import com.elnera.superapppublic.ui.SpinnerWithTitle;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmDropOutBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the incoming root to that type; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton dropOutFormButton;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The active and inactive variants of each choice are bound as separate buttons under separate
   * ids, and nothing in this class switches between them.
   */
  @NonNull
  public final AppCompatButton btnAmarthaDropOutActive;

  @NonNull
  public final AppCompatButton btnAmarthaDropOutInactive;

  @NonNull
  public final AppCompatButton btnSelfDropOutActive;

  @NonNull
  public final AppCompatButton btnSelfDropOutInactive;

  @NonNull
  public final ConstraintLayout containerDropOutForm;

  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final ConstraintLayout containerFooter;

  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * Declared as plain View, so any view class under its id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgHelp;

  /**
   * A SpinnerWithTitle; as with every typed field, a view of another class under this id fails
   * with ClassCastException inside bind rather than with the missing-view error.
   */
  @NonNull
  public final SpinnerWithTitle spinner;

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
  public final TextView tvWarningDropOutForm;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  /**
   * Built by ViewPaylaterBinding.bind from the view found under the nested id, so its fields refer
   * to that subtree and not to rootView directly.
   */
  @NonNull
  public final ViewPaylaterBinding paylaterBinding;

  /**
   * Private and called only from bind once every lookup has succeeded, so no field starts out
   * null; it only stores its arguments.
   */
  private PmDropOutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton dropOutFormButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatButton btnAmarthaDropOutActive,
      @NonNull AppCompatButton btnAmarthaDropOutInactive, @NonNull AppCompatButton btnSelfDropOutActive,
      @NonNull AppCompatButton btnSelfDropOutInactive, @NonNull ConstraintLayout containerDropOutForm,
      @NonNull ConstraintLayout containerDetail, @NonNull ConstraintLayout containerFooter,
      @NonNull ConstraintLayout fourthLayout, @NonNull View divider, @NonNull ImageView imgHelp,
      @NonNull SpinnerWithTitle spinner, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView dueDateText,
      @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView hintText, @NonNull TextView tvWarningDropOutForm,
      @NonNull TextView detailText, @NonNull TextView extraText,
      @NonNull ViewPaylaterBinding paylaterBinding) {
    this.rootView = rootView;
    this.dropOutFormButton = dropOutFormButton;
    this.submitButton = submitButton;
    this.btnAmarthaDropOutActive = btnAmarthaDropOutActive;
    this.btnAmarthaDropOutInactive = btnAmarthaDropOutInactive;
    this.btnSelfDropOutActive = btnSelfDropOutActive;
    this.btnSelfDropOutInactive = btnSelfDropOutInactive;
    this.containerDropOutForm = containerDropOutForm;
    this.containerDetail = containerDetail;
    this.containerFooter = containerFooter;
    this.fourthLayout = fourthLayout;
    this.divider = divider;
    this.imgHelp = imgHelp;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.tvWarningDropOutForm = tvWarningDropOutForm;
    this.detailText = detailText;
    this.extraText = extraText;
    this.paylaterBinding = paylaterBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmDropOutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Labelled block: a break skips the return and falls through to the error code after the
    // block, while normal completion leaves the method through the return inside it.
    missingId: {
      // Lookups run in this fixed order, which decides what is reported when several views are
      // absent: only the first missing id in this sequence reaches the message.
      id = R.id.h;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment, and the null check then catches only a view that was not found.
      AppCompatButton dropOutFormButton = ViewBindings.findChildViewById(rootView, id);
      if (dropOutFormButton == null) {
        break missingId;
      }

      id = R.id.i;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.p;
      AppCompatButton btnAmarthaDropOutActive = ViewBindings.findChildViewById(rootView, id);
      if (btnAmarthaDropOutActive == null) {
        break missingId;
      }

      id = R.id.y;
      AppCompatButton btnAmarthaDropOutInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnAmarthaDropOutInactive == null) {
        break missingId;
      }

      id = R.id.I;
      AppCompatButton btnSelfDropOutActive = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfDropOutActive == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatButton btnSelfDropOutInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfDropOutInactive == null) {
        break missingId;
      }

      id = R.id.U;
      ConstraintLayout containerDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (containerDropOutForm == null) {
        break missingId;
      }

      id = R.id.W;
      ConstraintLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.X;
      ConstraintLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = R.id.Y;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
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

      id = R.id.m4;
      SpinnerWithTitle spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.e5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.B5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.C5;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.T5;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.e6;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView tvWarningDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDropOutForm == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.A6;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.r8;
      // Looked up only as a View; the views inside it are resolved by ViewPaylaterBinding.bind,
      // not by this method.
      View paylater = ViewBindings.findChildViewById(rootView, id);
      if (paylater == null) {
        break missingId;
      }
      // Runs only after all lookups above have succeeded, so whatever checks the nested binding
      // makes happen only when every outer view is present.
      ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

      // The cast comes after every lookup, so a root of another class raises ClassCastException
      // only when all children were found; a missing child is always reported first.
      return new PmDropOutBinding((ConstraintLayout) rootView, dropOutFormButton, submitButton,
          btnAmarthaDropOutActive, btnAmarthaDropOutInactive, btnSelfDropOutActive, btnSelfDropOutInactive, containerDropOutForm, containerDetail,
          containerFooter, fourthLayout, divider, imgHelp, spinner, titleText, subtitleText,
          amountText, dueDateText, statusText, noteText, valueText, labelText, hintText, tvWarningDropOutForm,
          detailText, extraText, paylaterBinding);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns
    // that id into a readable name and throws Resources.NotFoundException itself if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this see the absent id by resource name, not the field it was meant to
    // fill.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
