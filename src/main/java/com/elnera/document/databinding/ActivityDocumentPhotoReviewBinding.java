/*
 * Binds the activity_document_photo_review layout: a photo, title and description texts, a retake
 * button, a second image, action and content containers, a progress bar, a footer text and a
 * status text. inflate builds the tree and calls bind, which resolves ten required children in a
 * fixed order. bind stops at the first absent id and throws a NullPointerException naming it.
 * Otherwise it casts the root to ConstraintLayout and constructs the binding.
 */
package com.elnera.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDocumentPhotoReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from first_image, an id shared with the guidance and main bindings.
   */
  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button retakeButton;

  @NonNull
  public final ImageView reviewImage;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Looked up by review_content_layout, not content_layout as in the other screen bindings.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView footerText;

  /**
   * Uses review_status_text rather than status_text.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Private, so only bind creates instances, after every reference has been found.
   */
  private ActivityDocumentPhotoReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoImage, @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull Button retakeButton, @NonNull ImageView reviewImage,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView footerText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.retakeButton = retakeButton;
    this.reviewImage = reviewImage;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.footerText = footerText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_document_photo_review, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPhotoReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported.
    int id;
    // id tracks the current lookup so the error path can name it. For example, a layout without
    // action_layout passes five lookups and then reports action_layout.
    missingId: {
      id = R.id.first_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.retake_button;
      Button retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.review_image;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.review_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.review_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityDocumentPhotoReviewBinding((ConstraintLayout) rootView, photoImage,
          titleText, descriptionText, retakeButton, reviewImage, actionLayout, contentLayout,
          progressBar, footerText, statusText);
    }
    // Converts the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
