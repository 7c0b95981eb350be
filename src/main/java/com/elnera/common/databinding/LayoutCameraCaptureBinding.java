/*
 * Holds typed references to the layout_camera_capture layout: a ConstraintLayout root containing a
 * PreviewView, three images and an inner ConstraintLayout. The one-argument inflate delegates with
 * no parent and no attaching, and the three-argument inflate creates the tree and passes its root
 * to bind. bind finds each child by ID in order and builds the instance through the private
 * constructor, or throws NullPointerException naming the first ID it could not find.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutCameraCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Found under R.id.container, not under an ID matching the field name.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Found under R.id.preview_view.
   */
  @NonNull
  public final PreviewView viewCamera;

  private LayoutCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ConstraintLayout constraintContainer, @NonNull PreviewView viewCamera) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.constraintContainer = constraintContainer;
    this.viewCamera = viewCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and since attachToParent is
    // false addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; attaching,
    // when asked for, is done separately below.
    View root = inflater.inflate(R.layout.layout_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraCaptureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.first_image;
      // A null result breaks out with id still set to R.id.first_image, so the error names that
      // ID.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      // The cast happens only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutCameraCaptureBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, constraintContainer, viewCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
