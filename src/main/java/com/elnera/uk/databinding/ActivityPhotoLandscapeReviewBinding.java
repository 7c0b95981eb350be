/*
 * Holds the views of a photo review layout under typed fields. These are itemButtonRetake and
 * itemButtonConfirm, the image imgResult, a progress bar, an app bar and a text view. An inflate
 * overload produces the root and passes it to bind, which performs seven ordered lookups. The
 * private constructor runs only once all of them succeed. A missing child makes bind throw a
 * NullPointerException with that child's resource name. The instance holds nothing but these final
 * references and the root.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Typed references to a layout rooted in a ConstraintLayout with two buttons, an image, a progress
 * bar and a itemToolbar. All fields are non-null because construction happens only after every lookup
 * succeeds.
 */
@Instrumented
public final class ActivityPhotoLandscapeReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.R0, the same id the other ConstraintLayout-rooted bindings here use for their
   * app bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button itemButtonRetake;

  @NonNull
  public final Button itemButtonConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView itemInfoTakePhoto;

  /**
   * The toolbar and the text view come from R.id.e1 and R.id.o2, which the guidance binding stores
   * as toolbar and titleText. The field names differ between layouts, but the ids match.
   */
  @NonNull
  public final Toolbar itemToolbar;

  /**
   * Parameters arrive in bind's lookup order: retake, confirm, image, app bar, progress, toolbar,
   * text. The two Button parameters are adjacent, so exchanging them would compile and silently
   * swap the buttons.
   */
  private ActivityPhotoLandscapeReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button itemButtonRetake, @NonNull Button itemButtonConfirm, @NonNull ImageView imgResult,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar, @NonNull Toolbar itemToolbar,
      @NonNull TextView itemInfoTakePhoto) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.itemButtonRetake = itemButtonRetake;
    this.itemButtonConfirm = itemButtonConfirm;
    this.progressBar = progressBar;
    this.imgResult = imgResult;
    this.itemInfoTakePhoto = itemInfoTakePhoto;
    this.itemToolbar = itemToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view passed to bind; when created through inflate, it is the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLandscapeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params.
    return ActivityPhotoLandscapeReviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLandscapeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent is passed only so it can shape the
    // root's layout params.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach, so a missing child throws with the root already inside the parent.
    return ActivityPhotoLandscapeReviewBinding.bind(root);
  }

  @NonNull
  public static ActivityPhotoLandscapeReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.s;
      // Lookups run in the listed order. For example, a layout lacking both buttons reports only
      // R.id.s, because the block exits at the first null.
      Button itemButtonRetake = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonRetake == null) {
        break missingId;
      }

      id = R.id.z;
      Button itemButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonConfirm == null) {
        break missingId;
      }

      id = R.id.w0;
      // The assignment casts the generic result, so a non-ImageView under this id throws
      // ClassCastException rather than reaching the null check.
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.R0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.e1;
      Toolbar itemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (itemToolbar == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView itemInfoTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoTakePhoto == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast happens here and can still
      // fail if the root is not a ConstraintLayout.
      return new ActivityPhotoLandscapeReviewBinding((ConstraintLayout) rootView, itemButtonRetake, itemButtonConfirm,
          imgResult, appBar, progressBar, itemToolbar, itemInfoTakePhoto);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout out of step with this class fails at bind
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
