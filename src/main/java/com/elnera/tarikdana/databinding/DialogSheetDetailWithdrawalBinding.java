/*
 * Holds typed references to four TextViews and a MaterialButton under a LinearLayout root. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each child by id
 * and throws on the first one it cannot find, so a returned binding never holds a null view.
 */
package com.elnera.tarikdana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.tarikdana.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for dialog_sheet_detail_withdrawal: the views its screen reads. */
@Instrumented
public final class DialogSheetDetailWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvNominalPlafond;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final MaterialButton btnStartWithdrawal;

  private DialogSheetDetailWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBranchName, @NonNull TextView tvDatetime, @NonNull TextView tvNominalPlafond, @NonNull TextView tvCompleted, @NonNull MaterialButton btnStartWithdrawal) {
    this.rootView = rootView;
    this.tvBranchName = tvBranchName;
    this.tvDatetime = tvDatetime;
    this.tvNominalPlafond = tvNominalPlafond;
    this.tvCompleted = tvCompleted;
    this.btnStartWithdrawal = btnStartWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetDetailWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is given to the inflater as false so that it returns the layout's own root,
    // not parent. parent still supplies layout params, and the attaching is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sheet_detail_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetDetailWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the missing view; with several absent, only the first in this order is reported.
    missingId: {
      id = R.id.tv_branch_name;
      // findChildViewById searches below rootView, never rootView itself.
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_nominal_plafond;
      TextView tvNominalPlafond = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalPlafond == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.btn_start_withdrawal;
      MaterialButton btnStartWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithdrawal == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSheetDetailWithdrawalBinding((LinearLayout) rootView, tvBranchName, tvDatetime, tvNominalPlafond, tvCompleted, btnStartWithdrawal);
    }
    // getResourceName yields the package:id/name form, so the message ends in id/tv_datetime, for
    // example, when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
