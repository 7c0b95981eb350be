/*
 * Gives typed access to the views of a photo-upload card layout. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind directly on a view they
 * already have. bind looks up seventeen child views in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned object never holds a
 * null field. Each instance stays tied to the one view tree it was built from, and getRoot returns
 * that tree's top card.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsCardPhotoUploadBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to MaterialCardView; it is a different object from the cardView
   * field, which is a descendant found by ID.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FunDSButtonView primaryButton;

  @NonNull
  public final FunDSButtonView secondaryButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; this is what lets
   * each field be declared non-null.
   */
  private FundsCardPhotoUploadBinding(@NonNull MaterialCardView rootView,
      @NonNull FunDSButtonView primaryButton, @NonNull FunDSButtonView secondaryButton,
      @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cardView,
      @NonNull ImageView imageView, @NonNull ShapeableImageView photoImage,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout footerLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView counterText,
      @NonNull TextView descriptionText, @NonNull TextView captionText, @NonNull TextView hintText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.photoImage = photoImage;
    this.contentRoot = contentRoot;
    this.footerLayout = footerLayout;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.counterText = counterText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // For an inflated binding this is the freshly inflated top view, whether or not inflate
    // attached it to a parent.
    return rootView;
  }

  @NonNull
  public static FundsCardPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false so that attaching stays under the explicit check below.
    View root = inflater.inflate(R.layout.g, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FundsCardPhotoUploadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the ID whose
    // lookup failed.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw.
    missingId: {
      id = R.id.f;
      // The result is cast to the variable's type, so a view that has this ID but a different
      // class fails with a ClassCastException rather than a null.
      FunDSButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.k;
      FunDSButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.n;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.q;
      // A nested card, looked up by ID like the other children; the root card itself is not found
      // this way.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.H;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.I;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.b0;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.w0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.G0;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.J0;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.K0;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if the root is not a MaterialCardView.
      return new FundsCardPhotoUploadBinding((MaterialCardView) rootView, primaryButton,
          secondaryButton, contentLayout, cardView, imageView, photoImage, contentRoot,
          footerLayout, progressIndicator, titleText, subtitleText, statusText, counterText,
          descriptionText, captionText, hintText, errorText);
    }
    // Example: if the first two lookups succeed and the third returns null, id still holds the
    // third ID, so the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
