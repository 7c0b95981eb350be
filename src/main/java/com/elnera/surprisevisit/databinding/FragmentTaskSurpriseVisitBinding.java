/*
 * Binds the fragment_task_surprise_visit layout: a ConstraintLayout root holding a ProgressBar, a
 * RecyclerView and two included sub-layouts. inflate builds the tree and delegates to bind. bind
 * finds the four children by id in order, wraps each include in its own binding type as soon as it
 * is found, and builds the instance only when all four are present. The first absent id aborts the
 * lookup with a NullPointerException that names it.
 */
package com.elnera.surprisevisit.databinding;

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

import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTaskSurpriseVisitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyList and newSurpriseItem hold bindings of included layouts rather than views, so their
   * children are reached through those bindings.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final ItemNewSurpriseVisitBinding newSurpriseItem;

  /**
   * loading is looked up under task_progress_bar and rvTask under task_recycler_view.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvTask;

  private FragmentTaskSurpriseVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyListBinding emptyList,
      @NonNull ItemNewSurpriseVisitBinding newSurpriseItem, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.newSurpriseItem = newSurpriseItem;
    this.loading = loading;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSurpriseVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the root being attached; when attachToParent is true,
    // parent must be non-null for the add below.
    View root = inflater.inflate(R.layout.fragment_task_surprise_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSurpriseVisitBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves the missing id in it. For example, if
    // task_recycler_view is absent, both includes have already been bound and the message names
    // task_recycler_view.
    missingId: {
      id = R.id.empty_list;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      // The include is fetched as a plain View and bound only after the null check, so an absent
      // empty_list is reported by this method itself.
      ViewEmptyListBinding binding_emptyList = ViewEmptyListBinding.bind(emptyList);

      id = R.id.new_surprise_item;
      View newSurpriseItem = ViewBindings.findChildViewById(rootView, id);
      if (newSurpriseItem == null) {
        break missingId;
      }
      // ItemNewSurpriseVisitBinding.bind casts this view to LinearLayout and throws its own
      // NullPointerException if new_visit_title_text is missing inside it. That error surfaces
      // before task_progress_bar is searched.
      ItemNewSurpriseVisitBinding binding_newSurpriseItem = ItemNewSurpriseVisitBinding.bind(newSurpriseItem);

      id = R.id.task_progress_bar;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentTaskSurpriseVisitBinding((ConstraintLayout) rootView, binding_emptyList,
          binding_newSurpriseItem, loading, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
