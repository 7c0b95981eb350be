/*
 * Binds one layout's view tree to typed fields, so callers reach each child view without their own
 * findViewById calls. Callers either inflate, which builds the tree and then hands it to bind, or
 * call bind on a tree they already have. bind looks up seventeen child views by id in a fixed
 * order, wraps one of them in a nested binding, and builds the object only when every lookup
 * succeeds; otherwise it throws with the name of the first id it could not find. All fields are
 * final and set once in the private constructor, so a binding never changes which views it holds.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.homevisit.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityHomeVisitMitraBinding implements ViewBinding {
  /**
   * Holds a second binding built by AppbarLeftTitleBinding.bind from one child view, so that
   * view's own children are reached through this object rather than as fields here.
   */
  @NonNull
  public final AppbarLeftTitleBinding appBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar firstProgressBar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private and reached only through getRoot; it is the same view passed to bind, already cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar secondProgressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityHomeVisitMitraBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView statusText,
      @NonNull AppbarLeftTitleBinding appBar, @NonNull LinearLayout bottomLayout,
      @NonNull ProgressBar firstProgressBar, @NonNull ProgressBar secondProgressBar,
      @NonNull TextView hintText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView footerText, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.statusText = statusText;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.hintText = hintText;
    this.refreshLayout = refreshLayout;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so layout params declared on
   * the root in the layout resource are not applied by the inflater.
   */
  @NonNull
  public static ActivityHomeVisitMitraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVisitMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs; passing parent still lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.c, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it then throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVisitMitraBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the id that
    // failed; the only way out without break is the return at its end.
    missingId: {
      id = R.id.c;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.z;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if both titleText and statusText were absent, the search stops at titleText with
      // id set to this value, so the error names only titleText's id and statusText is never
      // searched.
      id = R.id.V;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.l0;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Only the nested binding built from the found view is kept; the raw View itself is not
      // stored in any field.
      AppbarLeftTitleBinding binding_appBar = AppbarLeftTitleBinding.bind(appBar);

      id = R.id.X0;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = R.id.Z0;
      ProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.Y1;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.Z1;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.k2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o2;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.p2;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.B2;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seventeen lookups pass, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ActivityHomeVisitMitraBinding((ConstraintLayout) rootView, headerLayout, imageView,
          titleText, leftLayout, rightLayout, statusText, binding_appBar, bottomLayout,
          firstProgressBar, secondProgressBar, hintText, refreshLayout, footerText, recyclerView,
          scrollView, inputEditText, inputLayout);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its full
    // resource name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
