/*
 * Binds the task detail sheet layout. It requires a back icon, a loading indicator, a content
 * container, and the task's image, type, title, schedule, participants, address, plafond and
 * completion text, plus buttons for opening a map, viewing details, taking over and starting the
 * task. inflate creates the view tree and passes it to bind, which locates all fifteen children in
 * order before it constructs the object. Every field is final and checked non-null, so the
 * instance is a fixed set of references into one view tree and keeps pointing at those views even
 * if the tree is later changed.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.fragment_sheet_detail_disbursement, whose root is a ConstraintLayout. */
@Instrumented
public final class FragmentSheetDetailDisbursementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar loadingTask;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlafond;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final Button btnOpenMap;

  @NonNull
  public final Button btnDetail;

  @NonNull
  public final Button btnTakeOver;

  @NonNull
  public final Button btnStartTask;

  /**
   * Takes the root and the fifteen children in lookup order. It is private so that the non-null
   * guarantee rests on bind alone.
   */
  private FragmentSheetDetailDisbursementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ProgressBar loadingTask, @NonNull LinearLayout containerContent, @NonNull ImageView ivTask, @NonNull TextView tvTaskType, @NonNull TextView tvTitle, @NonNull TextView tvSchedule, @NonNull TextView tvParticipants, @NonNull TextView tvAddress, @NonNull TextView tvPlafond, @NonNull TextView tvCompleted, @NonNull Button btnOpenMap, @NonNull Button btnDetail, @NonNull Button btnTakeOver, @NonNull Button btnStartTask) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingTask = loadingTask;
    this.containerContent = containerContent;
    this.ivTask = ivTask;
    this.tvTaskType = tvTaskType;
    this.tvTitle = tvTitle;
    this.tvSchedule = tvSchedule;
    this.tvParticipants = tvParticipants;
    this.tvAddress = tvAddress;
    this.tvPlafond = tvPlafond;
    this.tvCompleted = tvCompleted;
    this.btnOpenMap = btnOpenMap;
    this.btnDetail = btnDetail;
    this.btnTakeOver = btnTakeOver;
    this.btnStartTask = btnStartTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the whole inflated layout
    // when the instance was created through inflate.
    return rootView;
  }

  @NonNull
  public static FragmentSheetDetailDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetDetailDisbursementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true, the root is added through
    // addView, so parent must then be non-null or a NullPointerException is raised.
    View root = inflater.inflate(R.layout.fragment_sheet_detail_disbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetDetailDisbursementBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so that the error path after the block can name it.
    int id;
    missingId: {
      // Lookups search beneath rootView. If rootView is not a ViewGroup there are no children to
      // search, so this first lookup returns null and btn_back is reported.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loading_task;
      // A view with id loading_task that is not a ProgressBar fails this assignment with
      // ClassCastException, not with the missing-view exception.
      ProgressBar loadingTask = ViewBindings.findChildViewById(rootView, id);
      if (loadingTask == null) {
        break missingId;
      }

      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_participants;
      TextView tvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_plafond;
      TextView tvPlafond = ViewBindings.findChildViewById(rootView, id);
      if (tvPlafond == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.btn_open_map;
      Button btnOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_take_over;
      Button btnTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeOver == null) {
        break missingId;
      }

      id = R.id.btn_start_task;
      Button btnStartTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTask == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSheetDetailDisbursementBinding((ConstraintLayout) rootView, btnBack, loadingTask, containerContent, ivTask, tvTaskType, tvTitle, tvSchedule, tvParticipants, tvAddress, tvPlafond, tvCompleted, btnOpenMap, btnDetail, btnTakeOver, btnStartTask);
    }
    // For example, if tv_plafond is absent, the nine checks before it pass, id is left at
    // R.id.tv_plafond, and the message ends in id/tv_plafond. The five views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
