/*
 * Binds the task list screen: a toolbar and an empty-state panel, each pulled in as its own
 * binding, plus a loading indicator and the task RecyclerView. bind finds each child in order. For
 * the two nested layouts, it hands the found view to that layout's own bind, so one call validates
 * this layout and both nested ones.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.elnera.disbursement.databinding.LayoutTaskEmptyBinding;
import com.elnera.disbursement.databinding.LayoutTaskToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.fragment_task_disbursement, whose root is a ConstraintLayout. */
@Instrumented
public final class FragmentTaskDisbursementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full LayoutTaskToolbarBinding rather than a View, so its title and onboarding icon are
   * reached as toolbar.tvTitle and toolbar.btnOnboarding.
   */
  @NonNull
  public final LayoutTaskToolbarBinding toolbar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final LayoutTaskEmptyBinding layoutEmpty;

  private FragmentTaskDisbursementBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTaskToolbarBinding toolbar, @NonNull ProgressBar loading, @NonNull RecyclerView rvTask, @NonNull LayoutTaskEmptyBinding layoutEmpty) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loading = loading;
    this.rvTask = rvTask;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDisbursementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_disbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDisbursementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Typed as View because only the nested bind below needs the concrete type. The null check
      // here reports the toolbar id itself as missing.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before loading is checked, so a child missing inside the toolbar throws from
      // LayoutTaskToolbarBinding.bind, naming that child's id, even if loading is also absent.
      LayoutTaskToolbarBinding binding_toolbar = LayoutTaskToolbarBinding.bind(toolbar);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The empty-state root must be a LinearLayout and must contain tv_message, or
      // LayoutTaskEmptyBinding.bind throws here.
      LayoutTaskEmptyBinding binding_layoutEmpty = LayoutTaskEmptyBinding.bind(layoutEmpty);

      return new FragmentTaskDisbursementBinding((ConstraintLayout) rootView, binding_toolbar, loading, rvTask, binding_layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only failures of this method's own four lookups reach this point. Exceptions from the nested
    // bind calls propagate directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
