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

/**
 * Typed references to a layout rooted in a ConstraintLayout that holds a CameraX PreviewView. bind
 * is the only way to build one, so all fields are non-null.
 */
@Instrumented
public final class ActivityPhotoLandscapePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PreviewView cameraPreview;

  private ActivityPhotoLandscapePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.cameraPreview = cameraPreview;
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
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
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
      // A view found with this id but of another type throws ClassCastException at this assignment
      // rather than breaking out.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w2;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout.
      return new ActivityPhotoLandscapePreviewBinding((ConstraintLayout) rootView, image1, image2,
          progressBar, titleText, cameraPreview);
    }
    // Only the first absent id, in lookup order, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
