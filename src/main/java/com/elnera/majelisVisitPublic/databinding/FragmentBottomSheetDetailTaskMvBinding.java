/*
 * Binds eleven views of fragment_bottom_sheet_detail_task_mv, which has a FrameLayout root, to
 * final fields. inflate(inflater) delegates to the three-argument inflate, which inflates the tree
 * detached, optionally adds the root to a parent and then calls bind. bind fetches each id in the
 * order the fields are declared and throws naming the first one that is absent. Field names differ
 * from the ids (tvGroupName comes from detail_group, viewTotalPar from detail_total_par,
 * btnChangeLocationRepayment from detail_btn_location), so the mapping lives only in bind.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout fragment_bottom_sheet_detail_task_mv, whose root is a FrameLayout.
 */
@Instrumented
public final class FragmentBottomSheetDetailTaskMvBinding implements ViewBinding {
  /**
   * Comes from detail_loading. Both this and containerView are required, so the layout must hold
   * the progress bar and the content container together.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvUpdatedAt;

  @NonNull
  public final TextView viewTotalPar;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final MaterialButton btnChangeLocationRepayment;

  @NonNull
  public final MaterialButton btnStartTask;

  /**
   * Cast from the view that bind receives, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FragmentBottomSheetDetailTaskMvBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull LinearLayout containerView, @NonNull TextView tvGroupName, @NonNull TextView tvAddress, @NonNull TextView tvSchedule, @NonNull TextView tvParticipantCount, @NonNull TextView tvUpdatedAt, @NonNull TextView viewTotalPar, @NonNull RecyclerView rvTags, @NonNull MaterialButton btnChangeLocationRepayment, @NonNull MaterialButton btnStartTask) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.containerView = containerView;
    this.tvGroupName = tvGroupName;
    this.tvAddress = tvAddress;
    this.tvSchedule = tvSchedule;
    this.tvParticipantCount = tvParticipantCount;
    this.tvUpdatedAt = tvUpdatedAt;
    this.viewTotalPar = viewTotalPar;
    this.rvTags = rvTags;
    this.btnChangeLocationRepayment = btnChangeLocationRepayment;
    this.btnStartTask = btnStartTask;
  }

  /**
   * Returns the FrameLayout itself, narrowing the View type that ViewBinding declares for getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDetailTaskMvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDetailTaskMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_detail_task_mv, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDetailTaskMvBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips the return, and id still names that view for the
    // message below. Example: if detail_tags is missing, the eight earlier lookups succeed, id
    // stays R.id.detail_tags, and the error ends with id/detail_tags.
    missingId: {
      id = R.id.detail_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.detail_group;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.detail_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.detail_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.detail_participants;
      TextView tvParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.detail_updated;
      TextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      id = R.id.detail_total_par;
      TextView viewTotalPar = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalPar == null) {
        break missingId;
      }

      id = R.id.detail_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.detail_btn_location;
      MaterialButton btnChangeLocationRepayment = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocationRepayment == null) {
        break missingId;
      }

      id = R.id.detail_btn_start;
      MaterialButton btnStartTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTask == null) {
        break missingId;
      }

      return new FragmentBottomSheetDetailTaskMvBinding((FrameLayout) rootView, progressBar, containerView, tvGroupName, tvAddress, tvSchedule, tvParticipantCount, tvUpdatedAt, viewTotalPar, rvTags, btnChangeLocationRepayment, btnStartTask);
    }
    // Resolves the int id to its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
