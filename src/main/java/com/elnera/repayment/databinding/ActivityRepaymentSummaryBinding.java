/*
 * Binds the nine views of the repayment summary layout, under a ConstraintLayout root, to final
 * fields named as their ids: an ImageView, six TextViews, a SwipeRefreshLayout and an
 * AppCompatButton. inflate inflates the layout and hands the root to bind. bind looks each id up
 * in a fixed order and builds the binding only when all nine are found. The first id that is
 * missing ends in a NullPointerException that names it.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Views of the repayment summary screen that RepaymentSummaryActivity reads: back icon, officer, group, date, branch, failed and paid totals, refresh and the update button.
 */
@Instrumented
public final class ActivityRepaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView x;

  @NonNull
  public final SwipeRefreshLayout n;

  @NonNull
  public final AppCompatButton e;

  /**
   * Takes the views in the same order that bind finds them; only bind calls it.
   */
  private ActivityRepaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView d,
      @NonNull TextView p,
      @NonNull TextView v,
      @NonNull TextView s,
      @NonNull TextView w,
      @NonNull TextView u,
      @NonNull TextView x,
      @NonNull SwipeRefreshLayout n,
      @NonNull AppCompatButton e) {
    this.rootView = rootView;
    this.d = d;
    this.p = p;
    this.v = v;
    this.s = s;
    this.w = w;
    this.u = u;
    this.x = x;
    this.n = n;
    this.e = e;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params. Attaching happens only through addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_repayment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block by break keeps the id that failed.
    missingId: {
      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = ViewBindings.findChildViewById(rootView, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      id = R.id.n;
      // The lookup is typed by the local variable. A view with this id but of another class fails
      // with ClassCastException rather than returning null.
      SwipeRefreshLayout n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.e;
      AppCompatButton e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new ActivityRepaymentSummaryBinding((ConstraintLayout) rootView, d, p, v, s, w, u, x, n, e);
    }
    // For example, if every other view is present and e is absent, the message ends with the full
    // resource name of e.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
