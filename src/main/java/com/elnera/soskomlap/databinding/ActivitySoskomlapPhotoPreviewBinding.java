/*
 * Binds a camera view tree. inflate builds the tree, and bind fetches three image views, a
 * progress bar and a CameraX PreviewView by id before constructing the binding. bind throws a
 * NullPointerException with the resource name of the first id it cannot find. Every field is final
 * and set once, so a returned binding never holds a null view.
 */
package com.elnera.soskomlap.databinding;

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

import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySoskomlapPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView light;

  @NonNull
  public final AppCompatImageView switchCamera;

  @NonNull
  public final AppCompatImageView takePhotoButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * CameraX view that shows the preview stream once a Preview use case is connected to its surface
   * provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  private ActivitySoskomlapPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView light, @NonNull AppCompatImageView switchCamera,
      @NonNull AppCompatImageView takePhotoButton, @NonNull ProgressBar progressBar,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.light = light;
    this.switchCamera = switchCamera;
    this.takePhotoButton = takePhotoButton;
    this.progressBar = progressBar;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is decided below; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.e, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapPhotoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so the code after the block reads the id of the view
    // that failed. If R.id.d and R.id.g resolve but R.id.h does not, the message names R.id.h, and
    // the last two ids are never searched.
    missingId: {
      id = R.id.d;
      AppCompatImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.U;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.e1;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast succeeds only when the top view of the inflated tree is a ConstraintLayout.
      return new ActivitySoskomlapPhotoPreviewBinding((ConstraintLayout) rootView, light,
          switchCamera, takePhotoButton, progressBar, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
