/*
 * Wraps a LinearLayout-rooted layout holding an included app bar, a button, a FrameLayout exposed
 * as progressBar, and a recycler view, plus the root again as container. inflate creates the tree
 * and delegates to bind, which can also be called on an existing view from this layout. bind
 * resolves the views in a fixed order, stops at the first one it cannot find, and reports it by
 * resource name. All fields are final and set once by the private constructor, so a binding always
 * points at the tree it was built from.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityModeratorUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppbarLeftTitleBinding appBar;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityModeratorUpdateBinding(@NonNull LinearLayout root,
      @NonNull AppbarLeftTitleBinding appBar, @NonNull AppCompatButton button,
      @NonNull LinearLayout container, @NonNull FrameLayout progressBar,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityModeratorUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.b;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding before the next lookup runs, so the
      // returned appBar field gives typed access to that layout's children.
      AppbarLeftTitleBinding binding_appBar = AppbarLeftTitleBinding.bind(appBar);

      id = R.id.E;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // container is the root itself, so it cannot be missing; getRoot and container return the
      // same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.Q1;
      // findChildViewById is generic, so the FrameLayout type comes from this assignment; a view
      // of another class at this ID throws ClassCastException here instead of producing null.
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.g2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast then throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityModeratorUpdateBinding((LinearLayout) rootView, binding_appBar, button,
          container, progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityModeratorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeratorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned value is the layout root rather than
    // parent; it is then added by hand when asked. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
