/*
 * Holds typed references to the views of the activity_sosialisasi_camera_preview layout: a camera
 * PreviewView, three image views and a progress bar under a ConstraintLayout root. Callers either
 * inflate the layout, which always goes on to bind, or bind a view they have already inflated.
 * bind looks up each child by id in a fixed order and builds the object only when all five are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySosialisasiCameraPreviewBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PreviewView previewView;

  private ActivitySosialisasiCameraPreviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imageViewOne,
      @NonNull final AppCompatImageView imageViewTwo,
      @NonNull final AppCompatImageView imageViewThree, @NonNull final ProgressBar progressBar,
      @NonNull final PreviewView previewView) {
    this.rootView = rootView;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.progressBar = progressBar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosialisasiCameraPreviewBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosialisasiCameraPreviewBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so bind receives the
    // layout's own root and not the parent. Passing attachToParent as true therefore requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.activity_sosialisasi_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosialisasiCameraPreviewBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewOne;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id, which triggers the break.
      final AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imageViewTwo;
      final AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.imageViewThree;
      final AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      final PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivitySosialisasiCameraPreviewBinding((ConstraintLayout) rootView, imageViewOne,
          imageViewTwo, imageViewThree, progressBar, previewView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
