/*
 * Binds the two TextViews of the item majelis visit loan layout, under a LinearLayout root.
 * inflate passes the inflated root to bind. bind needs loan_name and loan_scheduled_amount to be
 * present and otherwise throws a NullPointerException naming the first one that is absent.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout item_majelis_visit_loan, whose root is a LinearLayout.
 */
@Instrumented
public final class ItemMajelisVisitLoanBinding implements ViewBinding {
  @NonNull
  public final TextView loanName;

  @NonNull
  public final TextView scheduledAmount;

  @NonNull
  private final LinearLayout rootView;

  private ItemMajelisVisitLoanBinding(@NonNull LinearLayout rootView, @NonNull TextView loanName, @NonNull TextView scheduledAmount) {
    this.rootView = rootView;
    this.loanName = loanName;
    this.scheduledAmount = scheduledAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajelisVisitLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajelisVisitLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The view joins the parent through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_majelis_visit_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajelisVisitLoanBinding bind(@NonNull View rootView) {
    int id;
    // loan_name is checked before loan_scheduled_amount, so when both are missing the message
    // names loan_name.
    missingId: {
      id = R.id.loan_name;
      TextView loanName = ViewBindings.findChildViewById(rootView, id);
      if (loanName == null) {
        break missingId;
      }

      id = R.id.loan_scheduled_amount;
      TextView scheduledAmount = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAmount == null) {
        break missingId;
      }

      return new ItemMajelisVisitLoanBinding((LinearLayout) rootView, loanName, scheduledAmount);
    }
    // Reached only through a break above; turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
