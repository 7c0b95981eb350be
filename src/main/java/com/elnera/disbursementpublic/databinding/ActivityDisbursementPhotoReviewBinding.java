/*
 * Holds direct references to the nine child views of the photo-review layout and to its
 * RelativeLayout root. Both inflate methods end in bind, which looks up each child by id in a
 * fixed order and only then calls the private constructor. If any id is absent, bind throws
 * instead of returning, so a returned binding never holds a null view.
 */
package com.elnera.disbursementpublic.databinding;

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

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

// Dibuat dari activity_disbursement_photo_review.xml
@Instrumented
public final class ActivityDisbursementPhotoReviewBinding implements ViewBinding {

  // root tag paling luar
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ActivityDisbursementPhotoReviewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull Button button, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.button = button;
    this.linearLayout = linearLayout;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind, now typed as RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityDisbursementPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbursementPhotoReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while the view stays detached; attaching is then done by hand. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_disbursement_photo_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbursementPhotoReviewBinding bind(@NonNull View view) {
    // Dibinding dari activity_disbursement_photo_review.xml

    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id still holds
    // the id that failed. Lookups run in field order, so only the first missing id is reported.
    // findChildViewById searches below view, not view itself.
    missingId: {
      id = R.id.image_header;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_photo_title;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.button_photo;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout_photo_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_photo_actions;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.progress_photo;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_photo_message;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_photo_note;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a RelativeLayout
      // fails here with a ClassCastException, not the missing-id message.
      return new ActivityDisbursementPhotoReviewBinding((RelativeLayout) view, imageView, textView,
          button, linearLayout, imageView2, linearLayout2, progressBar, textView2, textView3);
    }
    // Converts the numeric id into its resource name; for example, if button_photo is missing, the
    // message ends in id/button_photo.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
