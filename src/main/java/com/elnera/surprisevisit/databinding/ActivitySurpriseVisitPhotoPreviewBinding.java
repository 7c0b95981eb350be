/*
 * Binds the photo preview layout's views to typed fields. inflate builds the view tree without
 * attaching it, adds it to the parent if asked, then passes the root to bind. bind looks up each
 * child by id and either builds the binding or throws. The binding holds a FrameLayout root, three
 * ImageViews, a TextView and a CameraX PreviewView, and overlayLayout is the same object as the
 * root. All fields are final and set once, so callers only read them.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySurpriseVisitPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PreviewView viewFinder;

  private ActivitySurpriseVisitPhotoPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull FrameLayout overlayLayout,
      @NonNull TextView titleText, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the step below does it. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_surprise_visit_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mainImage;
      // The field names do not match the layout ids: firstImage comes from the view with id
      // mainImage, and titleText and viewFinder come from infoText and cameraPreview below.
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root is cast instead of searched, so a root that is not a FrameLayout raises
      // ClassCastException here rather than the missing-view error.
      FrameLayout overlayLayout = (FrameLayout) rootView;

      id = R.id.infoText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new ActivitySurpriseVisitPhotoPreviewBinding((FrameLayout) rootView, firstImage,
          secondImage, thirdImage, overlayLayout, titleText, viewFinder);
    }
    // Example: if infoText is absent, id still holds R.id.infoText when the break fires, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
