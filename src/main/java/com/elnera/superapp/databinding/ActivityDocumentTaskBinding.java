/*
 * Holds typed references to the views of the activity_document_task layout, so callers reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each required child by ID, wraps three included sub-layouts in their own
 * binding objects, and creates the instance through the private constructor. If any lookup fails,
 * bind throws instead of returning a partial object, so every public field of a returned binding
 * is non-null.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ActivityDocumentTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cvSendTask;

  @NonNull
  public final EmptyStateTasksWithScheduleLayoutBinding emptyState;

  @NonNull
  public final FundsAppbarBinding header;

  @NonNull
  public final ProgressBar loadingTask;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final FundsContainerSearchAndFilterBinding searchFilter;

  @NonNull
  public final TextView tvTaskCounter;

  @NonNull
  public final TextView tvTaskSize;

  /**
   * Private, so bind is the only way to create an instance and the all-views-present check cannot
   * be skipped.
   */
  private ActivityDocumentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cvSendTask, @NonNull EmptyStateTasksWithScheduleLayoutBinding emptyState,
      @NonNull FundsAppbarBinding header, @NonNull ProgressBar loadingTask,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvTask,
      @NonNull FundsContainerSearchAndFilterBinding searchFilter, @NonNull TextView tvTaskCounter,
      @NonNull TextView tvTaskSize) {
    this.rootView = rootView;
    this.cvSendTask = cvSendTask;
    this.emptyState = emptyState;
    this.header = header;
    this.loadingTask = loadingTask;
    this.container = container;
    this.rvTask = rvTask;
    this.searchFilter = searchFilter;
    this.tvTaskCounter = tvTaskCounter;
    this.tvTaskSize = tvTaskSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the returned root is detached and must be
    // placed by the caller, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that bind runs on the layout's own root, while parent is
    // still passed so the inflater can build layout params for it; when attachToParent is true the
    // view is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_document_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cv_send_task;
      FrameLayout cvSendTask = ViewBindings.findChildViewById(rootView, id);
      if (cvSendTask == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind checks the empty-state layout's own children and can throw for a view
      // missing there, so a failure may come from one level down.
      EmptyStateTasksWithScheduleLayoutBinding binding_emptyState = EmptyStateTasksWithScheduleLayoutBinding.bind(emptyState);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FundsAppbarBinding binding_header = FundsAppbarBinding.bind(header);

      id = R.id.loading_task;
      ProgressBar loadingTask = ViewBindings.findChildViewById(rootView, id);
      if (loadingTask == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step cannot break out and leaves id unchanged; it
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.search_filter;
      View searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }
      FundsContainerSearchAndFilterBinding binding_searchFilter = FundsContainerSearchAndFilterBinding.bind(searchFilter);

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

      return new ActivityDocumentTaskBinding((ConstraintLayout) rootView, cvSendTask,
          binding_emptyState, binding_header, loadingTask, container, rvTask,
          binding_searchFilter, tvTaskCounter, tvTaskSize);
    }
    // id still holds the ID tried last, so the message names the first view not found; a missing
    // rv_task, for example, yields a name of the form package:id/rv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
