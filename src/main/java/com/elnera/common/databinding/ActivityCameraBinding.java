/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout: a
 * CameraX PreviewView, seven ImageViews, a constraint Group, an inner ConstraintLayout and one
 * included layout bound through its own binding class. The inflate overloads read the layout and
 * delegate to bind. bind finds each required child by id, throws if any is absent, and passes the
 * results to the private constructor. The root itself is exposed twice, through getRoot and as
 * contentLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included layout, created in bind from the view found under its id.
   */
  @NonNull
  public final IncludeCameraWatermarkOverlayBinding cameraWatermarkOverlay;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  /**
   * Same object as the root returned by getRoot, since bind assigns it from rootView instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageFive;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCameraWatermarkOverlayBinding cameraWatermarkOverlay,
      @NonNull PreviewView cameraPreview, @NonNull ImageView imageTwo,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageOne,
      @NonNull ImageView imageSeven, @NonNull ImageView imageSix, @NonNull Group groupView,
      @NonNull ImageView imageThree, @NonNull ImageView imageFour,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageFive) {
    this.rootView = rootView;
    this.cameraWatermarkOverlay = cameraWatermarkOverlay;
    this.cameraPreview = cameraPreview;
    this.imageTwo = imageTwo;
    this.containerLayout = containerLayout;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.groupView = groupView;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.contentLayout = contentLayout;
    this.imageFive = imageFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is done by hand below rather than by the inflater, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing id available after a break; lookups run
      // in this order, so with several missing views the earliest one here is the one reported.
      id = R.id.g;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.r;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageSeven == null) {
        break missingId;
      }

      id = R.id.P;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.R;
      View cameraWatermarkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkOverlay == null) {
        break missingId;
      }
      // The included view is bound at once, before the remaining lookups, so a failure from the
      // nested bind comes ahead of checks on the ids that follow.
      IncludeCameraWatermarkOverlayBinding binding_watermarkOverlay = IncludeCameraWatermarkOverlayBinding.bind(cameraWatermarkOverlay);

      id = R.id.p0;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.s0;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // This cast runs only after every id has been found, and it is the first place a root that
      // is not a ConstraintLayout fails, with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityCameraBinding((ConstraintLayout) rootView, binding_watermarkOverlay, cameraPreview,
          imageTwo, containerLayout, imageOne, imageSeven, imageSix, groupView, imageThree,
          imageFour, contentLayout, imageFive);
    }
    // Reached only through a break; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
