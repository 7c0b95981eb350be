/*
 * Inflates or wraps the payment method screen and gathers its app bar, toolbar, content area,
 * spinner, button and twelve included sections into one holder. Both inflate overloads end in
 * bind, which searches the root for each required ID in a fixed sequence. Plain views are kept as
 * found. For each included section, the found root is handed to that section's own binding before
 * the next search. If any search returns null, bind stops there and throws with the missing ID's
 * resource name, so it never returns a partly filled holder.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.elnera.repaymentPublic.databinding.LayoutDropdownIconBinding;
import com.elnera.superapppublic.ui.SpinnerWithTitle;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for activity_payment_method. The pm_* and tr fields wrap included layouts and are held
 * as their own binding objects rather than bare views. layoutDropdownIcon uses a binding from the
 * com.elnera.repaymentPublic package.
 */
@Instrumented
public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PmTrBinding tr;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under R.id.spinner, so renaming that ID in the layout breaks this field's lookup.
   */
  @NonNull
  public final SpinnerWithTitle spnNotAttendReason;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.button rather than an ID matching the field name.
   */
  @NonNull
  public final AppCompatButton btnPayMore;

  @NonNull
  public final PmDropOutBinding dropOut;

  @NonNull
  public final PmEndEarlyBinding endEarly;

  @NonNull
  public final PmHeaderBinding header;

  /**
   * Found under R.id.layout_dropdown_icon and wrapped by a binding type from another package,
   * unlike the Pm* sections.
   */
  @NonNull
  public final LayoutDropdownIconBinding installmentType;

  @NonNull
  public final PmIsPayBinding isPay;

  @NonNull
  public final PmNormalBinding normal;

  @NonNull
  public final PmNotAttendBinding notAttend;

  @NonNull
  public final PmNotPayBinding notPay;

  @NonNull
  public final PmParPaymentBinding parPayment;

  @NonNull
  public final PmPartialBinding partial;

  @NonNull
  public final PmPayMoreBinding payMore;

  /**
   * Parameters follow bind's lookup order, not the field order. bind must pass its arguments in
   * exactly this sequence; most types here are distinct, so a swap usually fails to compile.
   */
  private ActivityPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayMore, @NonNull PmDropOutBinding dropOut,
      @NonNull PmEndEarlyBinding endEarly, @NonNull PmHeaderBinding header,
      @NonNull LayoutDropdownIconBinding installmentType, @NonNull PmIsPayBinding isPay,
      @NonNull PmNormalBinding normal, @NonNull PmNotAttendBinding notAttend,
      @NonNull PmNotPayBinding notPay, @NonNull PmParPaymentBinding parPayment,
      @NonNull PmPartialBinding partial, @NonNull PmPayMoreBinding payMore,
      @NonNull AppBarLayout appBar, @NonNull PmTrBinding tr,
      @NonNull ConstraintLayout contentLayout, @NonNull SpinnerWithTitle spnNotAttendReason,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tr = tr;
    this.contentLayout = contentLayout;
    this.spnNotAttendReason = spnNotAttendReason;
    this.toolbar = toolbar;
    this.btnPayMore = btnPayMore;
    this.dropOut = dropOut;
    this.endEarly = endEarly;
    this.header = header;
    this.installmentType = installmentType;
    this.isPay = isPay;
    this.normal = normal;
    this.notAttend = notAttend;
    this.notPay = notPay;
    this.parPayment = parPayment;
    this.partial = partial;
    this.payMore = payMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent. parent must be
    // non-null whenever attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root may already be
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    // Every lookup below either assigns a local or breaks to the error path. The constructor call
    // at the end is reached only when all seventeen IDs resolved.
    missingId: {
      // The order of these assignments sets which ID is reported when several are missing: only
      // the first one checked is named.
      id = R.id.button;
      AppCompatButton btnPayMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMore == null) {
        break missingId;
      }

      id = R.id.pm_drop_out;
      // An included layout is found as a plain View because its binding is built from that root,
      // not from a typed widget.
      View dropOut = ViewBindings.findChildViewById(rootView, id);
      if (dropOut == null) {
        break missingId;
      }
      // Built only after the null check above, so the section binding always receives a real view.
      PmDropOutBinding binding_pmDropOut = PmDropOutBinding.bind(dropOut);

      id = R.id.pm_end_early;
      View endEarly = ViewBindings.findChildViewById(rootView, id);
      if (endEarly == null) {
        break missingId;
      }
      PmEndEarlyBinding binding_pmEndEarly = PmEndEarlyBinding.bind(endEarly);

      id = R.id.pm_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PmHeaderBinding binding_pmHeader = PmHeaderBinding.bind(header);

      id = R.id.layout_dropdown_icon;
      View installmentType = ViewBindings.findChildViewById(rootView, id);
      if (installmentType == null) {
        break missingId;
      }
      // The local is named after the layout rather than the field, but it is passed into the
      // installmentType slot.
      LayoutDropdownIconBinding binding_layoutDropdownIcon =
          LayoutDropdownIconBinding.bind(installmentType);

      id = R.id.pm_is_pay;
      View isPay = ViewBindings.findChildViewById(rootView, id);
      if (isPay == null) {
        break missingId;
      }
      PmIsPayBinding binding_pmIsPay = PmIsPayBinding.bind(isPay);

      id = R.id.pm_normal;
      View normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }
      PmNormalBinding binding_pmNormal = PmNormalBinding.bind(normal);

      id = R.id.pm_not_attend;
      View notAttend = ViewBindings.findChildViewById(rootView, id);
      if (notAttend == null) {
        break missingId;
      }
      PmNotAttendBinding binding_pmNotAttend = PmNotAttendBinding.bind(notAttend);

      id = R.id.pm_not_pay;
      View notPay = ViewBindings.findChildViewById(rootView, id);
      if (notPay == null) {
        break missingId;
      }
      PmNotPayBinding binding_pmNotPay = PmNotPayBinding.bind(notPay);

      id = R.id.pm_par_payment;
      View parPayment = ViewBindings.findChildViewById(rootView, id);
      if (parPayment == null) {
        break missingId;
      }
      PmParPaymentBinding binding_pmParPayment = PmParPaymentBinding.bind(parPayment);

      id = R.id.pm_partial;
      View partial = ViewBindings.findChildViewById(rootView, id);
      if (partial == null) {
        break missingId;
      }
      PmPartialBinding binding_pmPartial = PmPartialBinding.bind(partial);

      id = R.id.pm_pay_more;
      View payMore = ViewBindings.findChildViewById(rootView, id);
      if (payMore == null) {
        break missingId;
      }
      PmPayMoreBinding binding_pmPayMore = PmPayMoreBinding.bind(payMore);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The tr section is searched after appBar even though its field is declared second; the
      // search order here, not the declaration order, decides the reported ID.
      id = R.id.tr;
      View tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }
      PmTrBinding binding_tr = PmTrBinding.bind(tr);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerWithTitle spnNotAttendReason = ViewBindings.findChildViewById(rootView, id);
      if (spnNotAttendReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a layout whose root is any other type throws
      // ClassCastException here.
      return new ActivityPaymentMethodBinding((ConstraintLayout) rootView, btnPayMore,
          binding_pmDropOut, binding_pmEndEarly, binding_pmHeader, binding_layoutDropdownIcon,
          binding_pmIsPay, binding_pmNormal, binding_pmNotAttend, binding_pmNotPay,
          binding_pmParPayment, binding_pmPartial, binding_pmPayMore, appBar, binding_tr,
          contentLayout, spnNotAttendReason, toolbar);
    }
    // id still holds the ID that failed, so the message names that resource rather than a later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
