/*
 * Wraps the selfie preview screen's view tree in an object holding typed references to its camera
 * viewfinder, its back, switch-camera and capture buttons, its progress bar, and the geotag panel
 * with its date, time, address and coordinates text. Both inflate overloads build the tree and
 * pass it to bind, and a caller that already holds a tree can call bind directly. bind resolves
 * every child before it constructs the object, so a returned instance never carries a null field.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disbursement_selfie_preview, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbursementSelfiePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout geotagDetail;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView coordinatesText;

  private ActivityDisbursementSelfiePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder, @NonNull ImageView backButton, @NonNull ImageView switchCameraButton, @NonNull ImageView captureButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout geotagDetail, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView addressText, @NonNull TextView coordinatesText) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    this.backButton = backButton;
    this.switchCameraButton = switchCameraButton;
    this.captureButton = captureButton;
    this.progressBar = progressBar;
    this.geotagDetail = geotagDetail;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.coordinatesText = coordinatesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbursementSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take the root's layout parameters from, and
    // nothing is attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbursementSelfiePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent. Attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_disbursement_selfie_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbursementSelfiePreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup and read after the block, so on failure it still holds the id of the
    // view that was not found.
    int id;
    // Any failed check breaks out of this labeled block, skipping the return and reaching the
    // throw. Lookups run top to bottom and stop at the first missing view, so the ones after it
    // are never checked.
    missingId: {
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.switch_camera_button;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.geotag_detail;
      LinearLayout geotagDetail = ViewBindings.findChildViewById(rootView, id);
      if (geotagDetail == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.coordinates_text;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The cast then requires the root itself to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityDisbursementSelfiePreviewBinding((ConstraintLayout) rootView, viewFinder, backButton, switchCameraButton, captureButton, progressBar, geotagDetail, dateText, timeText, addressText, coordinatesText);
    }
    // getResourceName returns the package:type/entry form, so a missing capture button gives a
    // message ending in id/capture_button. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
