/*
 * Binds the landscape variant of the photo preview screen, rooted at a FrameLayout. bind looks up
 * five required children, keeps them in final fields and builds the binding. The first absent id
 * ends the search and is thrown as a NullPointerException naming that resource. Unlike the
 * portrait binding, it has no third image and no separate content frame field.
 */
package com.elnera.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDocumentPhotoPreviewLandscapeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the id second_image, so it refers to the view the portrait binding stores as
   * secondImage.
   */
  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from the id third_image.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Uses landscape_caption_text, a different id from the portrait caption.
   */
  @NonNull
  public final TextView captionText;

  @NonNull
  public final PreviewView cameraPreview;

  private ActivityDocumentPhotoPreviewLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ProgressBar progressBar, @NonNull TextView captionText,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.captionText = captionText;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentPhotoPreviewLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPhotoPreviewLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView below does the attaching, so the binding's root
    // is the inflated root either way.
    View root = inflater.inflate(R.layout.activity_document_photo_preview_landscape, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPhotoPreviewLandscapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported.
    int id;
    // Each lookup sets id first, and a break leaves the block with that id. For example, a layout
    // lacking progress_bar is reported as progress_bar after both image lookups pass.
    missingId: {
      id = R.id.second_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.landscape_caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityDocumentPhotoPreviewLandscapeBinding((FrameLayout) rootView, firstImage,
          secondImage, progressBar, captionText, cameraPreview);
    }
    // Only reached through break; converts the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
