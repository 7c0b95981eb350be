/*
 * Binds a view tree with two buttons, an app bar, a toolbar, a title text view and a ViewPager2.
 * inflate builds the tree first and then calls bind, which finds each child under the root by id
 * and passes all six, with the root, to the private constructor. A lookup that returns null stops
 * the process with a NullPointerException carrying that view's resource name.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityToolkitLwkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTabLwk;

  @NonNull
  public final Button btnTabSkmlp;

  @NonNull
  public final AppBarLayout lwkAppBarLayout;

  @NonNull
  public final Toolbar lwkToolbar;

  @NonNull
  public final TextView lwkTvMainTitle;

  /**
   * A ViewPager2 shows nothing until an adapter is set on it; this binding only exposes the view.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityToolkitLwkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTabLwk,
      @NonNull Button btnTabSkmlp, @NonNull AppBarLayout lwkAppBarLayout,
      @NonNull Toolbar lwkToolbar, @NonNull TextView lwkTvMainTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnTabLwk = btnTabLwk;
    this.btnTabSkmlp = btnTabSkmlp;
    this.lwkAppBarLayout = lwkAppBarLayout;
    this.lwkToolbar = lwkToolbar;
    this.lwkTvMainTitle = lwkTvMainTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolkitLwkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolkitLwkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the method returns the inflated root itself, not
    // the parent.
    View root = inflater.inflate(R.layout.g, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolkitLwkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the failing
    // lookup. Only one missing view is reported per call, even when several are absent.
    missingId: {
      id = R.id.i;
      Button btnTabLwk = ViewBindings.findChildViewById(rootView, id);
      if (btnTabLwk == null) {
        break missingId;
      }

      id = R.id.j;
      Button btnTabSkmlp = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSkmlp == null) {
        break missingId;
      }

      id = R.id.P;
      AppBarLayout lwkAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (lwkAppBarLayout == null) {
        break missingId;
      }

      id = R.id.k0;
      Toolbar lwkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lwkToolbar == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView lwkTvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (lwkTvMainTitle == null) {
        break missingId;
      }

      id = R.id.f1;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all six views present; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityToolkitLwkBinding((ConstraintLayout) rootView, btnTabLwk, btnTabSkmlp,
          lwkAppBarLayout, lwkToolbar, lwkTvMainTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
