/*
 * Binds a camera preview layout to typed fields: two ImageViews, a ProgressBar, a TextView and a
 * CameraX PreviewView. inflate creates the layout and hands its root to bind. bind looks up the
 * five children in sequence and constructs the object only when all are present; otherwise it
 * throws, naming the first missing id. Nothing is kept beyond the final view references.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityPhotoLandscapePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemButtonCapture;

  @NonNull
  public final ImageView itemButtonFlashToggle;

  /**
   * Typed as ProgressBar under R.id.Y0, the id other bindings in this package store as
   * progressBar. The reuse does not clash, since each bind searches only its own root.
   */
  @NonNull
  public final ProgressBar viewFocus;

  @NonNull
  public final TextView itemCameraMessageContainer;

  /**
   * The CameraX view that displays a camera stream; this class only holds the reference and
   * connects no camera to it.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private; the parameter order matches bind's lookups, and the two ImageView parameters come
   * first and side by side, so swapping them would compile unnoticed.
   */
  private ActivityPhotoLandscapePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemButtonCapture, @NonNull ImageView itemButtonFlashToggle, @NonNull ProgressBar viewFocus,
      @NonNull TextView itemCameraMessageContainer, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.itemButtonCapture = itemButtonCapture;
    this.itemButtonFlashToggle = itemButtonFlashToggle;
    this.viewFocus = viewFocus;
    this.itemCameraMessageContainer = itemCameraMessageContainer;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLandscapePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityPhotoLandscapePreviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLandscapePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityPhotoLandscapePreviewBinding.bind(root);
  }

  @NonNull
  public static ActivityPhotoLandscapePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.j;
      // A null here or in any of the four later lookups ends the block, so the error names only
      // the first absent id in this sequence.
      ImageView itemButtonCapture = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonCapture == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView itemButtonFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonFlashToggle == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView itemCameraMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraMessageContainer == null) {
        break missingId;
      }

      id = R.id.w2;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ActivityPhotoLandscapePreviewBinding((ConstraintLayout) rootView, itemButtonCapture, itemButtonFlashToggle,
          viewFocus, itemCameraMessageContainer, viewFinder);
    }
    // The numeric id is resolved to its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
