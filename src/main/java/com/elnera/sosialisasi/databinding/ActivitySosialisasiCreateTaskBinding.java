/*
 * Binds the activity_sosialisasi_create_task layout to typed fields. The layout's children are a
 * submit button, three EditText inputs, three TextViews, an app bar with a toolbar and a progress
 * bar, all under a ConstraintLayout root. inflate always delegates to bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves the ten children by id one after another and
 * returns the binding only if all of them exist. As soon as one is missing, it skips the rest and
 * throws a NullPointerException naming that id. Renaming or deleting any of these ids in the
 * layout therefore fails at runtime rather than at compile time.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySosialisasiCreateTaskBinding implements ViewBinding {
  /**
   * Root view kept private and handed out through getRoot; the ten child fields are public and
   * never null after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the layout.
   */
  private ActivitySosialisasiCreateTaskBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button submitButton, @NonNull final EditText editTextOne,
      @NonNull final EditText editTextTwo, @NonNull final EditText editTextThree,
      @NonNull final AppBarLayout appBarLayout, @NonNull final ProgressBar progressBar,
      @NonNull final Toolbar toolbar, @NonNull final TextView textViewOne,
      @NonNull final TextView textViewTwo, @NonNull final TextView textViewThree) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.editTextThree = editTextThree;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosialisasiCreateTaskBinding inflate(@NonNull final LayoutInflater inflater
      ) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosialisasiCreateTaskBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually afterwards, so that bind
    // works on the layout root rather than the parent. When attachToParent is true, parent must
    // not be null.
    final View root = inflater.inflate(R.layout.activity_sosialisasi_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosialisasiCreateTaskBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before searching, so on a miss id still holds the view that was
      // not found. For example, if editTextTwo is absent, submitButton and editTextOne are found,
      // the break happens with id = R.id.editTextTwo, and the later seven views are never looked
      // up.
      id = R.id.submitButton;
      final Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      final EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      final EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      final EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textViewOne;
      final TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textViewTwo;
      final TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.textViewThree;
      final TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded. The cast requires the layout root to be
      // a ConstraintLayout.
      return new ActivitySosialisasiCreateTaskBinding((ConstraintLayout) rootView, submitButton,
          editTextOne, editTextTwo, editTextThree, appBarLayout, progressBar, toolbar, textViewOne,
          textViewTwo, textViewThree);
    }
    // getResourceName renders the id in package:type/name form for the message; the thrown
    // NullPointerException is the only failure path out of bind besides the cast.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
