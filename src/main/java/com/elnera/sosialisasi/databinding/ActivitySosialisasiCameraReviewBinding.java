/*
 * Gives typed access to the views of the activity_sosialisasi_camera_review layout. These are an
 * app bar holding a toolbar and title text, an image view, two buttons and a progress bar, all
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind finds all seven children
 * by id in a fixed order and constructs the object only once every lookup succeeds. The first
 * lookup that fails ends the search and throws a NullPointerException naming that id, so a layout
 * edit that removes or renames any of these ids breaks binding at runtime.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
public final class ActivitySosialisasiCameraReviewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the seven children below are public and never null once
   * bind has returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ActivitySosialisasiCameraReviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button firstButton, @NonNull final Button secondButton,
      @NonNull final ImageView imageView, @NonNull final AppBarLayout appBarLayout,
      @NonNull final ProgressBar progressBar, @NonNull final Toolbar toolbar,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosialisasiCameraReviewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosialisasiCameraReviewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the layout root.
    // A true attachToParent with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.activity_sosialisasi_camera_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosialisasiCameraReviewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the id of the lookup in progress, so
      // the error names the first absent view.
      id = R.id.firstButton;
      final Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      final Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivitySosialisasiCameraReviewBinding((ConstraintLayout) rootView, firstButton,
          secondButton, imageView, appBarLayout, progressBar, toolbar, titleText);
    }
    // Converts the numeric id to its package:type/name string for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
