/*
 * Binds a layout whose root is a CoordinatorLayout and that contains a button, a linear layout, a
 * HighlightedMessage, an included app bar, a RecyclerView and a text view. bind looks the children
 * up by ID in a fixed order and throws for the first one absent. The root is exposed twice,
 * through getRoot and through the coordinatorLayout field. The inflate overloads inflate the
 * layout and then rely on bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.custom.HighlightedMessage;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValTrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Refers to the same object as root, because bind takes it from rootView itself rather than from
   * a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HighlightedMessage message;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Only reached from bind after every lookup has succeeded, so all references are non-null.
   */
  private ActivityUkValTrBinding(@NonNull CoordinatorLayout root, @NonNull AppCompatButton button,
      @NonNull LinearLayout firstLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull HighlightedMessage message, @NonNull AppbarLeftTitleBinding appbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.root = root;
    this.button = button;
    this.firstLayout = firstLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.message = message;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValTrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view. If only
    // the text view is absent, id holds R.id.y1 when the exception is built.
    missingId: {
      id = R.id.d;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, so this step can never trigger the
      // missing-view error. A root that is not a CoordinatorLayout throws ClassCastException
      // instead.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.I;
      HighlightedMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.Y;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar is wrapped in its own binding as soon as it is found, before the list
      // and text lookups.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.H0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.y1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast a second time here, so root and coordinatorLayout end up as the same
      // instance.
      return new ActivityUkValTrBinding((CoordinatorLayout) rootView, button, firstLayout,
          coordinatorLayout, message, binding_appbar, recyclerView, textView);
    }
    // The numeric ID is turned into its resource name for the exception text; that lookup throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValTrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValTrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root. attachToParent true adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
