/*
 * Gives typed access to the views of the activity_surprise_visit_main layout. inflate builds the
 * view tree, and bind looks up six children by id. The child with id snackbar becomes its own
 * nested CompoundInternalSnackbarBinding. The finished object exposes those views, the nested
 * binding and the ConstraintLayout root. If any of the six ids has no view, bind throws with that
 * id's resource name.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.elnera.surprisevisit.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySurpriseVisitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * A nested binding built from the view with id snackbar, not a view itself; the views inside it
   * are reached through this object.
   */
  @NonNull
  public final CompoundInternalSnackbarBinding snackbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only instances are those that bind assembles from views it has already found.
   */
  private ActivitySurpriseVisitMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button,
      @NonNull final CompoundInternalSnackbarBinding snackbar, @NonNull final AppBarLayout appBar,
      @NonNull final RecyclerView list, @NonNull final Toolbar toolbar,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.snackbar = snackbar;
    this.appBar = appBar;
    this.list = list;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseVisitMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseVisitMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says. The flag only decides the manual addView
    // below, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_surprise_visit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseVisitMainBinding bind(@NonNull final View rootView) {
    // The first required view that is missing ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.snackbar;
      // Fetched as a plain View; its concrete type is left to the nested binding.
      View snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }
      // Built before app_bar and the later ids are checked, so a later missing view discards this
      // nested binding. If the nested bind throws, that exception leaves this method directly and
      // skips the report below.
      CompoundInternalSnackbarBinding binding_snackbar = CompoundInternalSnackbarBinding.bind(snackbar);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type only shows up, as ClassCastException,
      // after every lookup has passed.
      return new ActivitySurpriseVisitMainBinding((ConstraintLayout) rootView, button,
          binding_snackbar, appBar, list, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
