/*
 * Binds a list screen whose ConstraintLayout root holds seven required parts: an empty-list
 * include, a loading ProgressBar, a SwipeRefreshLayout, a RecyclerView, a search-and-filter
 * include, a toolbar and a title. bind looks these up in a fixed order and hands each include's
 * root to that include's own binding. It throws NullPointerException naming the first id it cannot
 * find. inflate creates the tree unattached, adds it to parent on request, and always routes it
 * through bind, so both entry points share one check.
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
public final class FragmentMajelisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child binding for an included layout, built from the include's root view rather than held as
   * a plain view.
   */
  @NonNull
  public final ViewEmptyListBinding emptyList;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvMajelis;

  @NonNull
  public final FundsContainerSearchAndFilterBinding searchAndFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView title;

  private FragmentMajelisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyListBinding emptyList, @NonNull ProgressBar pbLoading,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvMajelis,
      @NonNull FundsContainerSearchAndFilterBinding searchAndFilter, @NonNull MaterialToolbar toolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.pbLoading = pbLoading;
    this.swipeRefresh = swipeRefresh;
    this.rvMajelis = rvMajelis;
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
  public static FragmentMajelisBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. The exception after the labeled block reports
    // whichever id was set when the chain stopped.
    int id;
    missingId: {
      id = R.id.P0;
      View emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      // The includes use nested ifs rather than breaks. A null include root skips the rest of the
      // chain and falls out of the block with id still set to that include's id, which gives the
      // same exception as the other checks.
      if (emptyListRoot != null) {
        ViewEmptyListBinding emptyList = ViewEmptyListBinding.bind(emptyListRoot);
        id = R.id.M1;
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
        if (pbLoading == null) {
          break missingId;
        }

        id = R.id.R1;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.c2;
        RecyclerView rvMajelis = ViewBindings.findChildViewById(rootView, id);
        if (rvMajelis == null) {
          break missingId;
        }

        // If this include is missing, the remaining lookups never run. The message then names this
        // id even when the toolbar or title are also absent.
        id = R.id.u2;
        View searchAndFilterRoot = ViewBindings.findChildViewById(rootView, id);
        if (searchAndFilterRoot != null) {
          FundsContainerSearchAndFilterBinding searchAndFilter = FundsContainerSearchAndFilterBinding.bind(searchAndFilterRoot);
          id = R.id.N2;
          MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          id = R.id.Q3;
          TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title == null) {
            break missingId;
          }

          // Runs only after all seven lookups succeed. The cast assumes the layout root is a
          // ConstraintLayout.
          return new FragmentMajelisBinding((ConstraintLayout) rootView, emptyList, pbLoading, swipeRefresh, rvMajelis, searchAndFilter, toolbar, title);
        }
      }
    }
    // Reached only by a break or a fall-through from a null include. getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the parent supplies layout params without attaching. A true
    // attachToParent then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
