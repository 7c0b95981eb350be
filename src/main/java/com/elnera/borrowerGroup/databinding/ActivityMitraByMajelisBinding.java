/*
 * Wraps the views of R.layout.activity_mitra_by_majelis in one object with typed fields. inflate
 * inflates the layout detached and calls bind. bind finds each required id below the root in field
 * order, turns the two included layouts into their own bindings, and builds the instance. The
 * first id it cannot find ends the walk with a NullPointerException naming that id. All fields are
 * final, so a binding refers to one inflated tree for its whole life.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.common.ui.customview.SearchField;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Members of one group: search, pull to refresh, the list with its load-more indicator, and the empty state.
 */
@Instrumented
public final class ActivityMitraByMajelisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appbar and emptyList hold nested bindings of included layouts, not views. Their children are
   * reached through those bindings' fields.
   */
  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final SearchField searchField;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout lnMitra;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind sets no visibility, listener or adapter on any view, so whatever the layout declares for
   * loadMore, recyclerView and the rest is their starting state.
   */
  @NonNull
  public final ProgressBar loadMore;

  @NonNull
  public final ViewEmptyListBinding emptyList;

  private ActivityMitraByMajelisBinding(@NonNull ConstraintLayout rootView, @NonNull AppbarLeftTitleBinding appbar, @NonNull SearchField searchField, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NestedScrollView scrollView, @NonNull LinearLayout lnMitra, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadMore, @NonNull ViewEmptyListBinding emptyList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchField = searchField;
    this.swipeRefresh = swipeRefresh;
    this.scrollView = scrollView;
    this.lnMitra = lnMitra;
    this.recyclerView = recyclerView;
    this.loadMore = loadMore;
    this.emptyList = emptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMitraByMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is added to it afterwards,
   * and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityMitraByMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mitra_by_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMitraByMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if search_field is
      // absent, appbar has already been bound and id is R.id.search_field when the error is built.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before the
      // later lookups run.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.search_field;
      SearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ln_mitra;
      LinearLayout lnMitra = ViewBindings.findChildViewById(rootView, id);
      if (lnMitra == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.load_more;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.empty_list;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      ViewEmptyListBinding binding_emptyList = ViewEmptyListBinding.bind(emptyList);
      // The root cast happens only after all eight lookups succeed, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMitraByMajelisBinding((ConstraintLayout) rootView, binding_appbar, searchField, swipeRefresh, scrollView, lnMitra, recyclerView, loadMore, binding_emptyList);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
