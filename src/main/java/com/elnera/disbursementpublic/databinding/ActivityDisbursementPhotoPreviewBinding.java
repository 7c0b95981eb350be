/*
 * Turns the inflated photo preview layout into typed fields. `inflate` builds the view tree
 * without attaching it, adds it to the parent only on request, then hands it to `bind`. `bind`
 * looks up the required children by id in a fixed order. The first missing child ends the lookup
 * with a `NullPointerException` naming its resource; otherwise the binding holds the root and six
 * children, with the preview reachable under two field names.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disbursement_photo_preview, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbursementPhotoPreviewBinding implements ViewBinding {
  /**
   * The view passed to `bind`, cast to `ConstraintLayout`; `getRoot` returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView viewFinder;

  /** The same view as viewFinder, under the name the disbursement camera listeners read. */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView btnCapture;

  private ActivityDisbursementPhotoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivFlash, @NonNull ProgressBar progressBar, @NonNull ImageView btnCapture) {
    this.rootView = rootView;
    this.viewFinder = viewFinder;
    // Both fields are final and hold the one `PreviewView`, so code using either name acts on the
    // same view.
    this.previewView = viewFinder;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivFlash = ivFlash;
    this.progressBar = progressBar;
    this.btnCapture = btnCapture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbursementPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout parameters have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbursementPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by `addView` below, so a null parent
    // with `attachToParent` true fails there.
    View root = inflater.inflate(R.layout.activity_disbursement_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbursementPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each `break` leaves this labeled block before the return, with `id` still holding the id
    // whose lookup came back null, which the error path reports.
    missingId: {
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      // A root that is not a `ConstraintLayout` fails this cast with a `ClassCastException` rather
      // than the missing-view error.
      return new ActivityDisbursementPhotoPreviewBinding((ConstraintLayout) rootView, viewFinder, ivBack, tvTitle, ivFlash, progressBar, btnCapture);
    }
    // `getResourceName` gives the full "package:type/name" form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
