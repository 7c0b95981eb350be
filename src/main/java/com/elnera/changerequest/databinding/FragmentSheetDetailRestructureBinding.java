/*
 * Binds the restructure detail sheet to 23 typed fields, one of them the binding of an included
 * error layout. bind looks up every required child in a fixed order, from the shimmer placeholder
 * down to the back button. It stops at the first one missing by throwing a NullPointerException
 * that names it. The included error layout is found as a plain View and then handed to its own
 * binding's bind, so its children are checked as well.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.changerequest.R;
import com.elnera.changerequest.databinding.ChangeRequestErrorBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Detail sheet of a group restructure request: status, requester and approver, old and new group, reason, members and the actions.
 */
@Instrumented
public final class FragmentSheetDetailRestructureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so a layout lacking it fails before any other view is checked.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerDetail;

  /**
   * Not a view but the binding of the included error layout, so its inner views are reached
   * through this field's own members.
   */
  @NonNull
  public final ChangeRequestErrorBinding layoutError;

  @NonNull
  public final LinearLayout containerDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvRequestorName;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final LinearLayout containerApprover;

  @NonNull
  public final TextView tvApproverLabel;

  @NonNull
  public final TextView tvApproverName;

  @NonNull
  public final LinearLayout containerApproverDate;

  @NonNull
  public final TextView tvApproverDate;

  @NonNull
  public final TextView tvReasonRejected;

  @NonNull
  public final TextView tvOldGroup;

  @NonNull
  public final TextView tvNewGroup;

  @NonNull
  public final LinearLayout containerReasonSplit;

  @NonNull
  public final TextView tvReasonSplit;

  @NonNull
  public final LinearLayout containerLoans;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final LinearLayout containerDynamicButton;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatButton btnBack;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentSheetDetailRestructureBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout shimmerDetail, @NonNull ChangeRequestErrorBinding layoutError, @NonNull LinearLayout containerDetail, @NonNull TextView tvStatus, @NonNull TextView tvRequestorName, @NonNull TextView tvRequestDate, @NonNull LinearLayout containerApprover, @NonNull TextView tvApproverLabel, @NonNull TextView tvApproverName, @NonNull LinearLayout containerApproverDate, @NonNull TextView tvApproverDate, @NonNull TextView tvReasonRejected, @NonNull TextView tvOldGroup, @NonNull TextView tvNewGroup, @NonNull LinearLayout containerReasonSplit, @NonNull TextView tvReasonSplit, @NonNull LinearLayout containerLoans, @NonNull TextView tvMemberCount, @NonNull RecyclerView rvMembers, @NonNull LinearLayout containerDynamicButton, @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive, @NonNull AppCompatButton btnBack) {
    this.rootView = rootView;
    this.shimmerDetail = shimmerDetail;
    this.layoutError = layoutError;
    this.containerDetail = containerDetail;
    this.tvStatus = tvStatus;
    this.tvRequestorName = tvRequestorName;
    this.tvRequestDate = tvRequestDate;
    this.containerApprover = containerApprover;
    this.tvApproverLabel = tvApproverLabel;
    this.tvApproverName = tvApproverName;
    this.containerApproverDate = containerApproverDate;
    this.tvApproverDate = tvApproverDate;
    this.tvReasonRejected = tvReasonRejected;
    this.tvOldGroup = tvOldGroup;
    this.tvNewGroup = tvNewGroup;
    this.containerReasonSplit = containerReasonSplit;
    this.tvReasonSplit = tvReasonSplit;
    this.containerLoans = containerLoans;
    this.tvMemberCount = tvMemberCount;
    this.rvMembers = rvMembers;
    this.containerDynamicButton = containerDynamicButton;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetDetailRestructureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and its own layout attributes get no
    // parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetDetailRestructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Doing the attachment separately below
    // lets bind run on the root itself rather than on the parent the inflater would otherwise
    // return.
    View root = inflater.inflate(R.layout.fragment_sheet_detail_restructure, parent, false);
    // A true flag with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetDetailRestructureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so after a break id still identifies the view that was not
    // found.
    missingId: {
      id = R.id.shimmer_detail;
      ShimmerFrameLayout shimmerDetail = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDetail == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // The included layout is fetched as a plain View and wrapped by its binding class on the
      // next line.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // This nested bind can throw on its own if the included layout lacks one of its required
      // children, before any later lookup here runs.
      ChangeRequestErrorBinding binding_layoutError = ChangeRequestErrorBinding.bind(layoutError);

      id = R.id.container_detail;
      LinearLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_requestor_name;
      TextView tvRequestorName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestorName == null) {
        break missingId;
      }

      id = R.id.tv_request_date;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      // The approver views come after the requester views in the check order. Which missing view
      // is reported first depends on this order, not on position in the layout.
      id = R.id.container_approver;
      LinearLayout containerApprover = ViewBindings.findChildViewById(rootView, id);
      if (containerApprover == null) {
        break missingId;
      }

      id = R.id.tv_approver_label;
      TextView tvApproverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverLabel == null) {
        break missingId;
      }

      id = R.id.tv_approver_name;
      TextView tvApproverName = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverName == null) {
        break missingId;
      }

      // The date container and the date text are both required lookups; removing either from the
      // layout makes bind throw.
      id = R.id.container_approver_date;
      LinearLayout containerApproverDate = ViewBindings.findChildViewById(rootView, id);
      if (containerApproverDate == null) {
        break missingId;
      }

      id = R.id.tv_approver_date;
      TextView tvApproverDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApproverDate == null) {
        break missingId;
      }

      id = R.id.tv_reason_rejected;
      TextView tvReasonRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonRejected == null) {
        break missingId;
      }

      id = R.id.tv_old_group;
      TextView tvOldGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvOldGroup == null) {
        break missingId;
      }

      id = R.id.tv_new_group;
      TextView tvNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNewGroup == null) {
        break missingId;
      }

      id = R.id.container_reason_split;
      LinearLayout containerReasonSplit = ViewBindings.findChildViewById(rootView, id);
      if (containerReasonSplit == null) {
        break missingId;
      }

      id = R.id.tv_reason_split;
      TextView tvReasonSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonSplit == null) {
        break missingId;
      }

      id = R.id.container_loans;
      LinearLayout containerLoans = ViewBindings.findChildViewById(rootView, id);
      if (containerLoans == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The member list is looked up like any other view; its adapter and layout manager are not
      // set here.
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.container_dynamic_button;
      LinearLayout containerDynamicButton = ViewBindings.findChildViewById(rootView, id);
      if (containerDynamicButton == null) {
        break missingId;
      }

      // The three buttons are typed as AppCompatButton, so the views with these ids must be that
      // class or a subclass, or the assignment fails at runtime.
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // Reached only when all 23 lookups succeed. The arguments must stay in the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new FragmentSheetDetailRestructureBinding((LinearLayout) rootView, shimmerDetail, binding_layoutError, containerDetail, tvStatus, tvRequestorName, tvRequestDate, containerApprover, tvApproverLabel, tvApproverName, containerApproverDate, tvApproverDate, tvReasonRejected, tvOldGroup, tvNewGroup, containerReasonSplit, tvReasonSplit, containerLoans, tvMemberCount, rvMembers, containerDynamicButton, btnNegative, btnPositive, btnBack);
    }
    // Converts the stored id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
