/*
 * Binds the photo result layout's views to typed fields. inflate builds the tree unattached, adds
 * it to the parent if asked, and passes the root to bind. bind looks up eight children by id in a
 * fixed order and builds the binding only if every one is found; otherwise it throws with the name
 * of the first missing id. The root must be a RelativeLayout, and contentLayout is a separate
 * RelativeLayout found under the root by its own id.
 */
package com.elnera.surprisevisit.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySurpriseVisitPhotoResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Filled from id mainImage, the same id the preview binding uses for its first image. imgResult
   * below comes from resultPhoto.
   */
  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  private ActivitySurpriseVisitPhotoResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView resultImage,
      @NonNull ImageView imgResult, @NonNull TextView resultTitleText,
      @NonNull LinearLayout detailsLayout, @NonNull Button actionButton,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.resultImage = resultImage;
    this.imgResult = imgResult;
    this.resultTitleText = resultTitleText;
    this.detailsLayout = detailsLayout;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_surprise_visit_photo_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseVisitPhotoResultBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a different order from the field declarations, so the id named in an error
      // follows this sequence: mainImage first, infoText last.
      id = R.id.mainImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.resultTitleText;
      TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.resultPhoto;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The status text comes from id infoText, the same id the preview layout binds as its title.
      id = R.id.infoText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a root of the wrong type fails the cast.
      return new ActivitySurpriseVisitPhotoResultBinding((RelativeLayout) rootView, contentLayout,
          resultImage, imgResult, resultTitleText, detailsLayout, actionButton, progressBar,
          statusText);
    }
    // Turns the id kept from the failed lookup into its resource name, for example the progressBar
    // entry when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
