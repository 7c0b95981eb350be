/*
 * Binds the activity_task_pending layout to typed fields so callers can reach its views without
 * casts or id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * checks each required child in a fixed order and binds the three included sub-layouts through
 * their own bind methods. It builds the instance only when every lookup succeeds, and otherwise
 * throws with the name of the first missing view.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.elnera.ui.databinding.FundsContainerSearchAndFilterBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityTaskPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included empty-state layout; its own child views are reached through
   * this object, not through this class.
   */
  @NonNull
  public final EmptyStateTasksWithoutScheduleBinding emptyStateWithoutSchedule;

  @NonNull
  public final FundsAppbarBinding header;

  @NonNull
  public final ProgressBar loadingTask;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so this field never
   * causes a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final FundsContainerSearchAndFilterBinding searchFilter;

  @NonNull
  public final TextView tvTaskSize;

  private ActivityTaskPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateTasksWithoutScheduleBinding emptyStateWithoutSchedule,
      @NonNull FundsAppbarBinding header, @NonNull ProgressBar loadingTask,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvTask,
      @NonNull FundsContainerSearchAndFilterBinding searchFilter, @NonNull TextView tvTaskSize) {
    this.rootView = rootView;
    this.emptyStateWithoutSchedule = emptyStateWithoutSchedule;
    this.header = header;
    this.loadingTask = loadingTask;
    this.main = main;
    this.rvTask = rvTask;
    this.searchFilter = searchFilter;
    this.tvTaskSize = tvTaskSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPendingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a check fails, control leaves the missingId
    // block with this value still set, so the message names the first view not found. For example,
    // if header is absent, id is R.id.header on exit and loading_task onward are never searched.
    int id;
    missingId: {
      id = R.id.empty_state_without_schedule;
      View empty_state_without_schedule = ViewBindings.findChildViewById(rootView, id);
      if (empty_state_without_schedule != null) {
        // The included layout is bound as soon as its root is found; if that nested bind throws
        // for one of its own children, the exception propagates unchanged from here.
        EmptyStateTasksWithoutScheduleBinding binding__emptyStateWithoutSchedule = EmptyStateTasksWithoutScheduleBinding.bind(empty_state_without_schedule);
        id = R.id.header;
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
          FundsAppbarBinding binding_header = FundsAppbarBinding.bind(header);
          id = R.id.loading_task;
          ProgressBar loadingTask = ViewBindings.findChildViewById(rootView, id);
          if (loadingTask != null) {
            // Throws ClassCastException if the layout root is not a ConstraintLayout, before
            // rv_task, search_filter and tv_task_size are checked.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.rv_task;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask != null) {
              id = R.id.search_filter;
              View search_filter = ViewBindings.findChildViewById(rootView, id);
              if (search_filter != null) {
                FundsContainerSearchAndFilterBinding binding_searchFilter = FundsContainerSearchAndFilterBinding.bind(search_filter);
                id = R.id.tv_task_size;
                TextView tvTaskSize = ViewBindings.findChildViewById(rootView, id);
                if (tvTaskSize != null) {
                  return new ActivityTaskPendingBinding((ConstraintLayout) rootView, binding__emptyStateWithoutSchedule, binding_header, loadingTask, main, rvTask, binding_searchFilter, tvTaskSize);
                }
              }
            }
          }
        }
      }
    }
    // Reached only by falling out of the labeled block, since the success path returns from its
    // innermost level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTaskPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached for the caller to set as content or
    // add elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent so it can build layout params, but never lets it attach;
    // attaching depends only on attachToParent, and parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.activity_task_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
