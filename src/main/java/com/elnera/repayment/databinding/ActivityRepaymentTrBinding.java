/*
 * Wraps the activity_repayment_tr layout in an object whose fields point straight at its eleven
 * required views. inflate builds the view tree from the resource and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind searches for the views one by one and
 * builds the object only after the last search succeeds, so no field of a built object is null. If
 * a view is absent, bind stops at the first gap and throws a NullPointerException naming that
 * resource.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Views of the joint-liability (tanggung renteng) screen that RepaymentTrActivity reads.
 */
@Instrumented
public final class ActivityRepaymentTrBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind receives it as a plain View and casts it only in its last
   * step, so a root of another class passes every child lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLoanCustomerId;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final RecyclerView rvBorrower;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Private, so bind is the only caller. It stores the references without checks because bind has
   * already rejected null for each argument.
   */
  private ActivityRepaymentTrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvLoanCustomerId,
      @NonNull TextView tvContractNumber,
      @NonNull TextView tvTotalAmount,
      @NonNull RecyclerView rvBorrower,
      @NonNull TextView tvTotalPayment,
      @NonNull TextView tvErrorMsg,
      @NonNull TextView tvDescription,
      @NonNull AppCompatButton btnUpload,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvLoanCustomerId = tvLoanCustomerId;
    this.tvContractNumber = tvContractNumber;
    this.tvTotalAmount = tvTotalAmount;
    this.rvBorrower = rvBorrower;
    this.tvTotalPayment = tvTotalPayment;
    this.tvErrorMsg = tvErrorMsg;
    this.tvDescription = tvDescription;
    this.btnUpload = btnUpload;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent.
    // A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_repayment_tr, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentTrBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run in the order below, and a null result leaves the whole block at once. If
    // tv_total_amount is absent, the first three views were found, id equals R.id.tv_total_amount,
    // and the later views are never searched for.
    missingId: {
      id = R.id.iv_back;
      // The element type is inferred from this declaration, so a view with this id but of another
      // class fails with ClassCastException instead of taking the missing-view path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_loan_customer_id;
      TextView tvLoanCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.rv_borrower;
      RecyclerView rvBorrower = ViewBindings.findChildViewById(rootView, id);
      if (rvBorrower == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new ActivityRepaymentTrBinding((ConstraintLayout) rootView, ivBack, tvLoanCustomerId, tvContractNumber, tvTotalAmount, rvBorrower, tvTotalPayment, tvErrorMsg, tvDescription, btnUpload, swipeRefreshLayout, loadingIndicator);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form, so the
    // message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
