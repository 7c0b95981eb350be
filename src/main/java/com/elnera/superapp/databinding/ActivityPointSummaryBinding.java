/*
 * Gives typed access to the point summary screen's views: an app bar layout with its toolbar, a
 * recycler for the content, a count text and a loading view held as its own nested binding.
 * Callers either inflate the layout, which then runs bind, or pass an existing root to bind. bind
 * checks each child in a fixed order, wraps the loading view in its binding, and builds an
 * instance only when all of them are found, so no field of a returned binding is null.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityPointSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView countText;

  /**
   * A nested binding, not a view, created by bind from the view under the view_loading id; the
   * loading layout's inner views are reached through it.
   */
  @NonNull
  public final PointSummaryLoadingBinding loadingBinding;

  private ActivityPointSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout toolbarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView contentRecycler, @NonNull Toolbar toolbar, @NonNull TextView countText,
      @NonNull PointSummaryLoadingBinding loadingBinding) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.contentRecycler = contentRecycler;
    this.toolbar = toolbar;
    this.countText = countText;
    this.loadingBinding = loadingBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root comes back; the parent only supplies
    // layout params, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_point_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Cast without a lookup, so contentLayout and getRoot are the same view, and a root of
      // another type fails here with ClassCastException after only the toolbar layout lookup has
      // run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.view_loading;
      // Found as a plain View because its binding is built from it on the next step, and the null
      // check must come first so that bind gets a real view.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      PointSummaryLoadingBinding binding_viewLoading = PointSummaryLoadingBinding.bind(viewLoading);

      // Reached only after all five lookups succeed; rootView is cast again, and that cast matches
      // the contentLayout cast above.
      return new ActivityPointSummaryBinding((ConstraintLayout) rootView, toolbarLayout,
          contentLayout, contentRecycler, toolbar, countText, binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
