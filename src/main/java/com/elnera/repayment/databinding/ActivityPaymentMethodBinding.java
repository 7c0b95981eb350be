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

  @NonNull
  public final SpinnerWithTitle spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final PmDropOutBinding pmDropOut;

  @NonNull
  public final PmEndEarlyBinding pmEndEarly;

  @NonNull
  public final PmHeaderBinding pmHeader;

  @NonNull
  public final LayoutDropdownIconBinding layoutDropdownIcon;

  @NonNull
  public final PmIsPayBinding pmIsPay;

  @NonNull
  public final PmNormalBinding pmNormal;

  @NonNull
  public final PmNotAttendBinding pmNotAttend;

  @NonNull
  public final PmNotPayBinding pmNotPay;

  @NonNull
  public final PmParPaymentBinding pmParPayment;

  @NonNull
  public final PmPartialBinding pmPartial;

  @NonNull
  public final PmPayMoreBinding pmPayMore;

  /**
   * Parameters are not in field order: appBar, tr, contentLayout, spinner and toolbar come last
   * here. The call in bind is positional and must follow this list.
   */
  private ActivityPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull PmDropOutBinding pmDropOut,
      @NonNull PmEndEarlyBinding pmEndEarly, @NonNull PmHeaderBinding pmHeader,
      @NonNull LayoutDropdownIconBinding layoutDropdownIcon, @NonNull PmIsPayBinding pmIsPay,
      @NonNull PmNormalBinding pmNormal, @NonNull PmNotAttendBinding pmNotAttend,
      @NonNull PmNotPayBinding pmNotPay, @NonNull PmParPaymentBinding pmParPayment,
      @NonNull PmPartialBinding pmPartial, @NonNull PmPayMoreBinding pmPayMore,
      @NonNull AppBarLayout appBar, @NonNull PmTrBinding tr,
      @NonNull ConstraintLayout contentLayout, @NonNull SpinnerWithTitle spinner,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tr = tr;
    this.contentLayout = contentLayout;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.button = button;
    this.pmDropOut = pmDropOut;
    this.pmEndEarly = pmEndEarly;
    this.pmHeader = pmHeader;
    this.layoutDropdownIcon = layoutDropdownIcon;
    this.pmIsPay = pmIsPay;
    this.pmNormal = pmNormal;
    this.pmNotAttend = pmNotAttend;
    this.pmNotPay = pmNotPay;
    this.pmParPayment = pmParPayment;
    this.pmPartial = pmPartial;
    this.pmPayMore = pmPayMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order below, from button first to toolbar last. The first absent id is the
   * one reported, even when later ids are also absent.
   */
  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pm_drop_out;
      View pmDropOut = ViewBindings.findChildViewById(rootView, id);
      if (pmDropOut == null) {
        break missingId;
      }
      // An exception from PmDropOutBinding.bind propagates unchanged. This method reports only the
      // absence of the pm_drop_out view itself, not of anything inside it.
      PmDropOutBinding binding_pmDropOut = PmDropOutBinding.bind(pmDropOut);

      id = R.id.pm_end_early;
      View pmEndEarly = ViewBindings.findChildViewById(rootView, id);
      if (pmEndEarly == null) {
        break missingId;
      }
      PmEndEarlyBinding binding_pmEndEarly = PmEndEarlyBinding.bind(pmEndEarly);

      id = R.id.pm_header;
      View pmHeader = ViewBindings.findChildViewById(rootView, id);
      if (pmHeader == null) {
        break missingId;
      }
      PmHeaderBinding binding_pmHeader = PmHeaderBinding.bind(pmHeader);

      id = R.id.layout_dropdown_icon;
      View layoutDropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownIcon == null) {
        break missingId;
      }
      // Bound only after its own null check, like the pm_* includes. Any failure inside the nested
      // bind escapes as is.
      LayoutDropdownIconBinding binding_layoutDropdownIcon =
          LayoutDropdownIconBinding.bind(layoutDropdownIcon);

      id = R.id.pm_is_pay;
      View pmIsPay = ViewBindings.findChildViewById(rootView, id);
      if (pmIsPay == null) {
        break missingId;
      }
      PmIsPayBinding binding_pmIsPay = PmIsPayBinding.bind(pmIsPay);

      id = R.id.pm_normal;
      View pmNormal = ViewBindings.findChildViewById(rootView, id);
      if (pmNormal == null) {
        break missingId;
      }
      PmNormalBinding binding_pmNormal = PmNormalBinding.bind(pmNormal);

      id = R.id.pm_not_attend;
      View pmNotAttend = ViewBindings.findChildViewById(rootView, id);
      if (pmNotAttend == null) {
        break missingId;
      }
      PmNotAttendBinding binding_pmNotAttend = PmNotAttendBinding.bind(pmNotAttend);

      id = R.id.pm_not_pay;
      View pmNotPay = ViewBindings.findChildViewById(rootView, id);
      if (pmNotPay == null) {
        break missingId;
      }
      PmNotPayBinding binding_pmNotPay = PmNotPayBinding.bind(pmNotPay);

      id = R.id.pm_par_payment;
      View pmParPayment = ViewBindings.findChildViewById(rootView, id);
      if (pmParPayment == null) {
        break missingId;
      }
      PmParPaymentBinding binding_pmParPayment = PmParPaymentBinding.bind(pmParPayment);

      id = R.id.pm_partial;
      View pmPartial = ViewBindings.findChildViewById(rootView, id);
      if (pmPartial == null) {
        break missingId;
      }
      PmPartialBinding binding_pmPartial = PmPartialBinding.bind(pmPartial);

      id = R.id.pm_pay_more;
      View pmPayMore = ViewBindings.findChildViewById(rootView, id);
      if (pmPayMore == null) {
        break missingId;
      }
      PmPayMoreBinding binding_pmPayMore = PmPayMoreBinding.bind(pmPayMore);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tr;
      View tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }
      // tr is looked up after app_bar, so a missing app_bar is reported first even if tr is absent
      // too.
      PmTrBinding binding_tr = PmTrBinding.bind(tr);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerWithTitle spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and contentLayout are both ConstraintLayout, so swapping them would still compile
      // but wire the wrong view. Argument order must match the constructor exactly.
      return new ActivityPaymentMethodBinding((ConstraintLayout) rootView, button,
          binding_pmDropOut, binding_pmEndEarly, binding_pmHeader, binding_layoutDropdownIcon,
          binding_pmIsPay, binding_pmNormal, binding_pmNotAttend, binding_pmNotPay,
          binding_pmParPayment, binding_pmPartial, binding_pmPayMore, appBar, binding_tr,
          contentLayout, spinner, toolbar);
    }
    // Reports the full resource name of the first id that was not found, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
