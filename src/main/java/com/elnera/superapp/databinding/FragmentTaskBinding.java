/*
 * Binds the task list screen's layout to typed view references. inflate builds the tree from
 * R.layout.fragment_task and passes its root to bind, which looks up each required child by id in
 * a fixed order and hands them to the private constructor. The included empty-state and
 * search-and-filter layouts are wrapped in their own binding classes, and the latter comes from
 * the com.elnera.ui.databinding package. A missing child ends binding with an exception naming the
 * first id not found.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.databinding.FundsContainerSearchAndFilterBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so fragment_task must
   * have that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddTask;

  @NonNull
  public final LinearLayout btnChangeSchedule;

  @NonNull
  public final TextView btnChangeScheduleText;

  @NonNull
  public final AppCompatButton btnDocument;

  @NonNull
  public final AppCompatButton btnPendingTask;

  @NonNull
  public final LinearLayout containerEntryPoint;

  @NonNull
  public final FrameLayout cvSendTask;

  /**
   * Binding for the included empty-state layout, created by
   * EmptyStateTasksWithScheduleLayoutBinding.bind from the view found under
   * empty_state_with_schedule.
   */
  @NonNull
  public final EmptyStateTasksWithScheduleLayoutBinding emptyStateWithSchedule;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ProgressBar loadingTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Binding for the included search and filter bar, built from the view under search_filter, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final FundsContainerSearchAndFilterBinding searchFilter;

  @NonNull
  public final FrameLayout taskWeekly;

  @NonNull
  public final TextView tvTaskCounter;

  @NonNull
  public final TextView tvTaskSize;

  /**
   * Private so that an instance exists only after bind has found every view; it just stores the
   * references.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddTask, @NonNull LinearLayout btnChangeSchedule,
      @NonNull TextView btnChangeScheduleText, @NonNull AppCompatButton btnDocument,
      @NonNull AppCompatButton btnPendingTask, @NonNull LinearLayout containerEntryPoint,
      @NonNull FrameLayout cvSendTask,
      @NonNull EmptyStateTasksWithScheduleLayoutBinding emptyStateWithSchedule,
      @NonNull LinearLayout header, @NonNull ProgressBar loadingTask, @NonNull RecyclerView rvTask,
      @NonNull FundsContainerSearchAndFilterBinding searchFilter, @NonNull FrameLayout taskWeekly,
      @NonNull TextView tvTaskCounter, @NonNull TextView tvTaskSize) {
    this.rootView = rootView;
    this.btnAddTask = btnAddTask;
    this.btnChangeSchedule = btnChangeSchedule;
    this.btnChangeScheduleText = btnChangeScheduleText;
    this.btnDocument = btnDocument;
    this.btnPendingTask = btnPendingTask;
    this.containerEntryPoint = containerEntryPoint;
    this.cvSendTask = cvSendTask;
    this.emptyStateWithSchedule = emptyStateWithSchedule;
    this.header = header;
    this.loadingTask = loadingTask;
    this.rvTask = rvTask;
    this.searchFilter = searchFilter;
    this.taskWeekly = taskWeekly;
    this.tvTaskCounter = tvTaskCounter;
    this.tvTaskSize = tvTaskSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root and not parent, which bind requires;
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves it holding the view that failed; lookups
    // start at btn_add_task, so only the first absent view in this order is reported.
    missingId: {
      id = R.id.btn_add_task;
      LinearLayout btnAddTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTask == null) {
        break missingId;
      }

      id = R.id.btn_change_schedule;
      LinearLayout btnChangeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSchedule == null) {
        break missingId;
      }

      id = R.id.btn_change_schedule_text;
      TextView btnChangeScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeScheduleText == null) {
        break missingId;
      }

      id = R.id.btn_document;
      AppCompatButton btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btn_pending_task;
      AppCompatButton btnPendingTask = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingTask == null) {
        break missingId;
      }

      id = R.id.container_entry_point;
      LinearLayout containerEntryPoint = ViewBindings.findChildViewById(rootView, id);
      if (containerEntryPoint == null) {
        break missingId;
      }

      id = R.id.cv_send_task;
      FrameLayout cvSendTask = ViewBindings.findChildViewById(rootView, id);
      if (cvSendTask == null) {
        break missingId;
      }

      id = R.id.empty_state_with_schedule;
      // The included layout is found as a plain View first;
      // EmptyStateTasksWithScheduleLayoutBinding.bind then resolves its children and may throw for
      // one of them before header and later ids are checked.
      View emptyStateWithSchedule = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWithSchedule == null) {
        break missingId;
      }
      EmptyStateTasksWithScheduleLayoutBinding binding_emptyStateWithSchedule = EmptyStateTasksWithScheduleLayoutBinding.bind(emptyStateWithSchedule);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_task;
      ProgressBar loadingTask = ViewBindings.findChildViewById(rootView, id);
      if (loadingTask == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.search_filter;
      // Same two-step handling as the empty state: find the included root, then let
      // FundsContainerSearchAndFilterBinding.bind resolve the views inside it.
      View searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }
      FundsContainerSearchAndFilterBinding binding_searchFilter = FundsContainerSearchAndFilterBinding.bind(searchFilter);

      id = R.id.task_weekly;
      FrameLayout taskWeekly = ViewBindings.findChildViewById(rootView, id);
      if (taskWeekly == null) {
        break missingId;
      }

      id = R.id.tv_task_counter;
      TextView tvTaskCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCounter == null) {
        break missingId;
      }

      id = R.id.tv_task_size;
      TextView tvTaskSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSize == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; the cast of rootView comes last, so a root of another
      // type fails with ClassCastException only after every child was found.
      return new FragmentTaskBinding((ConstraintLayout) rootView, btnAddTask, btnChangeSchedule,
          btnChangeScheduleText, btnDocument, btnPendingTask, containerEntryPoint, cvSendTask,
          binding_emptyStateWithSchedule, header, loadingTask, rvTask, binding_searchFilter,
          taskWeekly, tvTaskCounter, tvTaskSize);
    }
    // Converts the failing numeric id into its resource name, for example one ending in
    // id/rv_task, so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
