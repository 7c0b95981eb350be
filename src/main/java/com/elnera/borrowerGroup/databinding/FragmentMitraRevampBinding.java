/*
 * Binds a list screen whose ConstraintLayout root contains an empty-list include, a loading
 * ProgressBar, a SwipeRefreshLayout, a RecyclerView, a search-and-filter include, a toolbar and a
 * title, all required. bind resolves them one by one, delegates each include to its own binding,
 * and stops at the first id it cannot resolve with a NullPointerException naming that id. inflate
 * inflates without attaching, attaches on request, and always finishes through bind, so every
 * instance has passed the same lookups.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.ui.databinding.FundsContainerSearchAndFilterBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentMitraRevampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the include's root view to ViewEmptyListBinding.bind, not by a direct field
   * lookup.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvMitra;

  @NonNull
  public final FundsContainerSearchAndFilterBinding searchAndFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView title;

  private FragmentMitraRevampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyListBinding emptyList, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvMitra,
      @NonNull FundsContainerSearchAndFilterBinding searchAndFilter, @NonNull MaterialToolbar toolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.rvMitra = rvMitra;
    this.searchAndFilter = searchAndFilter;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMitraRevampBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup. For example, if the RecyclerView lookup returns null, id
    // still equals R.id.d2 when the block exits, and the message names that resource.
    int id;
    missingId: {
      id = R.id.O0;
      View emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      // A null include root does not break. Control simply leaves the nested ifs and the labeled
      // block with id pointing at this include, which reaches the same throw below.
      if (emptyListRoot != null) {
        ViewEmptyListBinding emptyList = ViewEmptyListBinding.bind(emptyListRoot);
        id = R.id.F1;
        ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
          break missingId;
        }

        id = R.id.R1;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.d2;
        RecyclerView rvMitra = ViewBindings.findChildViewById(rootView, id);
        if (rvMitra == null) {
          break missingId;
        }

        // The second include is also guarded by nesting. When its root is absent, the toolbar and
        // title are never looked up.
        id = R.id.u2;
        View searchAndFilterRoot = ViewBindings.findChildViewById(rootView, id);
        if (searchAndFilterRoot != null) {
          FundsContainerSearchAndFilterBinding searchAndFilter = FundsContainerSearchAndFilterBinding.bind(searchAndFilterRoot);
          id = R.id.N2;
          MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          id = R.id.U3;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }

          // Only reached with every reference non-null. The cast requires the root passed to bind
          // to be a ConstraintLayout, otherwise ClassCastException is thrown here.
          return new FragmentMitraRevampBinding((ConstraintLayout) rootView, emptyList, loading, swipeRefresh, rvMitra, searchAndFilter, toolbar, title);
        }
      }
    }
    // Converts the numeric id left in id into its resource name so the failure message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMitraRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled manually rather than by the inflater. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
