/*
 * Binds the eight required child views of activity_majelis_visit_summary to final fields, so
 * callers can reach them without lookups. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or from bind directly for a tree inflated elsewhere. bind throws
 * an exception naming the first id it cannot find, so every field of a returned binding is
 * non-null.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout activity_majelis_visit_summary, whose root is a LinearLayout.
 */
@Instrumented
public final class ActivityMajelisVisitSummaryBinding implements ViewBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvTotalPaidLoan;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * This is the layout root. bind casts the view it receives to LinearLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded.
   */
  private ActivityMajelisVisitSummaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvGroupName, @NonNull TextView tvBranchName, @NonNull TextView tvDateTime, @NonNull TextView tvAgentName, @NonNull TextView tvTotalPaidLoan, @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.swipeRefresh = swipeRefresh;
    this.tvGroupName = tvGroupName;
    this.tvBranchName = tvBranchName;
    this.tvDateTime = tvDateTime;
    this.tvAgentName = tvAgentName;
    this.tvTotalPaidLoan = tvTotalPaidLoan;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against and are not
   * applied.
   */
  @NonNull
  public static ActivityMajelisVisitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajelisVisitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater turn the root's layout_ attributes
    // into LayoutParams that fit the parent, while adding the view stays a separate step below.
    View root = inflater.inflate(R.layout.activity_majelis_visit_summary, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajelisVisitSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so on a break it names the view that was missing.
    // Example: if summary_btn_back is found but summary_refresh is not, the break leaves id at
    // R.id.summary_refresh and the exception message ends with id/summary_refresh.
    missingId: {
      id = R.id.summary_btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.summary_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.summary_group;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.summary_branch;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.summary_date;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.summary_agent;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.summary_total_paid;
      TextView tvTotalPaidLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidLoan == null) {
        break missingId;
      }

      id = R.id.summary_btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new ActivityMajelisVisitSummaryBinding((LinearLayout) rootView, btnBack, swipeRefresh, tvGroupName, tvBranchName, tvDateTime, tvAgentName, tvTotalPaidLoan, btnSave);
    }
    // getResourceName gives the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
