/*
 * Collects the views of R.layout.activity_mitra_modal_by_majelis behind four public final fields.
 * bind checks each required id beneath the given root in order and wraps the appbar and
 * search-and-filter includes in their own bindings. It throws a NullPointerException naming the
 * first id it cannot find. The inflate overloads inflate the layout detached, optionally add it to
 * a parent, and then call bind.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.elnera.ui.databinding.FundsContainerSearchAndFilterBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Members of one modal group: search, member count and the list.
 */
@Instrumented
public final class ActivityMitraModalByMajelisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appbar and searchAndFilter are nested bindings of included layouts, so their inner views are
   * accessed through those bindings rather than through this class.
   */
  @NonNull
  public final FundsAppbarBinding appbar;

  @NonNull
  public final FundsContainerSearchAndFilterBinding searchAndFilter;

  /**
   * emptyText and recyclerView are plain views. bind sets neither text nor adapter, so both start
   * as the layout declares.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMitraModalByMajelisBinding(@NonNull ConstraintLayout rootView, @NonNull FundsAppbarBinding appbar, @NonNull FundsContainerSearchAndFilterBinding searchAndFilter, @NonNull TextView emptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.searchAndFilter = searchAndFilter;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMitraModalByMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMitraModalByMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the layout's own root comes back. Attaching is left to
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mitra_modal_by_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMitraModalByMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      FundsAppbarBinding binding_appbar = FundsAppbarBinding.bind(appbar);

      id = R.id.search_and_filter;
      View searchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilter == null) {
        break missingId;
      }
      // Both includes are wrapped as soon as they are found, so an exception from either nested
      // bind leaves this method before the later lookups run.
      FundsContainerSearchAndFilterBinding binding_searchAndFilter = FundsContainerSearchAndFilterBinding.bind(searchAndFilter);

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast comes last: a root that is not a ConstraintLayout fails with ClassCastException
      // only once every id has been found.
      return new ActivityMitraModalByMajelisBinding((ConstraintLayout) rootView, binding_appbar, binding_searchAndFilter, emptyText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
