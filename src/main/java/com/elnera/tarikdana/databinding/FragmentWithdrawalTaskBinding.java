/*
 * Holds typed references to a RecyclerView, a ProgressBar and a nested empty-state binding under a
 * FrameLayout root. inflate builds the tree and calls bind, which resolves each view by id and
 * binds the included layout through LayoutEmptyWithdrawalBinding.bind. It throws with the name of
 * the first id it cannot find.
 */
package com.elnera.tarikdana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.tarikdana.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for fragment_withdrawal_task: the views its screen reads. */
@Instrumented
public final class FragmentWithdrawalTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvWithdrawalTask;

  @NonNull
  public final ProgressBar loadingWithdrawal;

  /**
   * This is a nested binding, not a view; its own root and emptyText are reached through it.
   */
  @NonNull
  public final LayoutEmptyWithdrawalBinding emptyState;

  private FragmentWithdrawalTaskBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvWithdrawalTask, @NonNull ProgressBar loadingWithdrawal, @NonNull LayoutEmptyWithdrawalBinding emptyState) {
    this.rootView = rootView;
    this.rvWithdrawalTask = rvWithdrawalTask;
    this.loadingWithdrawal = loadingWithdrawal;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawalTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is called with attach set to false so that the returned view is this layout's
    // root. A true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_withdrawal_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawalTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_withdrawal_task;
      RecyclerView rvWithdrawalTask = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalTask == null) {
        break missingId;
      }

      id = R.id.loading_withdrawal;
      ProgressBar loadingWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (loadingWithdrawal == null) {
        break missingId;
      }

      // The included layout is found by its include id. Even when this step passes, the nested
      // bind can still throw for its own missing emptyText or for a root that is not a
      // LinearLayout.
      id = R.id.empty_state;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      LayoutEmptyWithdrawalBinding emptyState = LayoutEmptyWithdrawalBinding.bind(emptyStateView);

      // The cast requires a FrameLayout root.
      return new FragmentWithdrawalTaskBinding((FrameLayout) rootView, rvWithdrawalTask, loadingWithdrawal, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
