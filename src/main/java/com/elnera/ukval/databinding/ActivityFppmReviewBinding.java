/*
 * Binds the activity_fppm_review layout: a LinearLayout root holding an included header, an image
 * preview and a button. Both inflate overloads end in bind, which resolves every child by ID and
 * either returns a fully populated holder or throws naming the absent view.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityFppmReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout, so its inner views are reached through header.
   */
  @NonNull
  public final LayoutUkValHeaderBinding header;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final MaterialButton reviewImg;

  private ActivityFppmReviewBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValHeaderBinding header, @NonNull ImageView imgPreview, @NonNull MaterialButton reviewImg) {
    this.rootView = rootView;
    this.header = header;
    this.imgPreview = imgPreview;
    this.reviewImg = reviewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFppmReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFppmReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is always this layout's root; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_fppm_review, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFppmReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it holds the first missing ID in
    // the order header, imgPreview, reviewImg.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Can itself throw if a view inside the included header is missing.
      LayoutUkValHeaderBinding binding_header = LayoutUkValHeaderBinding.bind(header);

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.reviewImg;
      MaterialButton reviewImg = ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityFppmReviewBinding((LinearLayout) rootView, binding_header, imgPreview, reviewImg);
    }
    // Only a break reaches here; getResourceName turns the ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
