/*
 * Binds R.layout.fragment_task_monitoring, a ConstraintLayout root holding a RecyclerView, a
 * ProgressBar and two included layouts whose own bindings are created during bind. inflate
 * produces a detached root, attaches it on request and passes it to bind. bind checks four ids in
 * order and throws naming the first one missing.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.SnackbarTopErrorBinding;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.monitoring.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTaskMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding that ViewEmptyListBinding.bind builds from the view found under
   * R.id.empty_list_view.
   */
  @NonNull
  public final ViewEmptyListBinding emptyListView;

  /**
   * Filled from R.id.task_progress_bar, while rvTask comes from R.id.recycler_view.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SnackbarTopErrorBinding snackbarError;

  private FragmentTaskMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyListBinding emptyListView, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvTask, @NonNull SnackbarTopErrorBinding snackbarError) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.loading = loading;
    this.rvTask = rvTask;
    this.snackbarError = snackbarError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated ConstraintLayout, not parent, so the cast in
    // bind holds.
    View root = inflater.inflate(R.layout.fragment_task_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskMonitoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_list_view;
      View emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }
      // Created before the remaining lookups, so any exception from the included layout's own bind
      // comes ahead of this method's checks.
      ViewEmptyListBinding binding_emptyListView = ViewEmptyListBinding.bind(emptyListView);

      id = R.id.task_progress_bar;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.snackbar_error;
      View snackbarError = ViewBindings.findChildViewById(rootView, id);
      if (snackbarError == null) {
        break missingId;
      }
      // The same delegation for the included snackbar layout, bound from the plain View found just
      // above.
      SnackbarTopErrorBinding binding_snackbarError = SnackbarTopErrorBinding.bind(snackbarError);

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentTaskMonitoringBinding((ConstraintLayout) rootView,
          binding_emptyListView, loading, rvTask, binding_snackbarError);
    }
    // Reached only via a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
