/*
 * Binds the disbursement summary layout to sixteen typed view fields, held alongside the root
 * ConstraintLayout. inflate inflates the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up each view below the root in the constructor's order and
 * builds the binding only when every one is found. Otherwise it throws NullPointerException naming
 * the first view that is missing.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disb_summary, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnClose is an ImageView, not a Button, so a view with this id of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView textDisbursementStatus;

  @NonNull
  public final TextView tvGroupNameTitle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvSuccessNominal;

  @NonNull
  public final TextView tvFailedNominal;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPlafond;

  @NonNull
  public final TextView textBranch;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textScheduleVisit;

  /**
   * The two Buttons come last, both in the constructor and in bind's lookup order.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button buttonMainMenu;

  /**
   * Private, so instances come only from bind, after all sixteen lookups succeed.
   */
  private ActivityDisbSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvDate, @NonNull TextView textDisbursementStatus, @NonNull TextView tvGroupNameTitle, @NonNull TextView tvGroupName, @NonNull TextView tvBranchName, @NonNull TextView tvAgentName, @NonNull TextView tvSuccessNominal, @NonNull TextView tvFailedNominal, @NonNull TextView textName, @NonNull TextView textPlafond, @NonNull TextView textBranch, @NonNull TextView textDate, @NonNull TextView textScheduleVisit, @NonNull Button btnDone, @NonNull Button buttonMainMenu) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvDate = tvDate;
    this.textDisbursementStatus = textDisbursementStatus;
    this.tvGroupNameTitle = tvGroupNameTitle;
    this.tvGroupName = tvGroupName;
    this.tvBranchName = tvBranchName;
    this.tvAgentName = tvAgentName;
    this.tvSuccessNominal = tvSuccessNominal;
    this.tvFailedNominal = tvFailedNominal;
    this.textName = textName;
    this.textPlafond = textPlafond;
    this.textBranch = textBranch;
    this.textDate = textDate;
    this.textScheduleVisit = textScheduleVisit;
    this.btnDone = btnDone;
    this.buttonMainMenu = buttonMainMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for a view the caller places itself, such as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here. attachToParent true adds the view explicitly and needs a
    // non-null parent, since parent.addView runs on it.
    View root = inflater.inflate(R.layout.activity_disb_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: every failed lookup breaks out to the error below, with
    // id still set to the view it was looking for.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the views below rootView, so an id placed on the root itself is
      // not found here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if both tv_date and btn_done are absent, the exception names tv_date, because it
      // is checked second and the block stops there.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.text_disbursement_status;
      TextView textDisbursementStatus = ViewBindings.findChildViewById(rootView, id);
      if (textDisbursementStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_name_title;
      TextView tvGroupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_success_nominal;
      TextView tvSuccessNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNominal == null) {
        break missingId;
      }

      id = R.id.tv_failed_nominal;
      TextView tvFailedNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedNominal == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The same pattern continues through the remaining text views; the order only decides which
      // missing id gets reported.
      id = R.id.text_plafond;
      TextView textPlafond = ViewBindings.findChildViewById(rootView, id);
      if (textPlafond == null) {
        break missingId;
      }

      id = R.id.text_branch;
      TextView textBranch = ViewBindings.findChildViewById(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_schedule_visit;
      TextView textScheduleVisit = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleVisit == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.button_main_menu;
      Button buttonMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMainMenu == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root cast throws ClassCastException if
      // the root isn't a ConstraintLayout.
      return new ActivityDisbSummaryBinding((ConstraintLayout) rootView, btnClose, tvDate, textDisbursementStatus, tvGroupNameTitle, tvGroupName, tvBranchName, tvAgentName, tvSuccessNominal, tvFailedNominal, textName, textPlafond, textBranch, textDate, textScheduleVisit, btnDone, buttonMainMenu);
    }
    // getResourceName returns the package:type/entry form of the id, and that text becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
