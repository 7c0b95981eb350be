/*
 * Gives typed access to a ScrollView-rooted guidance layout with two images and three TextViews.
 * The static bind method looks up five IDs in order and casts the root for contentScroll. It
 * throws a NullPointerException naming the first ID it cannot find; otherwise it builds the
 * binding through the private constructor.
 */
package com.elnera.document.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GuidanceIdCardBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  /**
   * Same object as rootView and as getRoot's result.
   */
  @NonNull public final ScrollView contentScroll;

  /**
   * Bound to title_label; secondLabel and thirdLabel use fourth_label and eighth_label, so field
   * numbers do not match ID numbers.
   */
  @NonNull public final TextView firstLabel;

  @NonNull public final TextView secondLabel;

  @NonNull public final TextView thirdLabel;

  private GuidanceIdCardBinding(@NonNull ScrollView rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ScrollView contentScroll,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentScroll = contentScroll;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidanceIdCardBinding bind(@NonNull View rootView) {
    // Holds the last attempted ID, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, once both images are
      // found.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.title_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Example: if only eighth_label is absent, id equals R.id.eighth_label at the break and the
      // message names it.
      id = R.id.eighth_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      return new GuidanceIdCardBinding((ScrollView) rootView, firstImage, secondImage, contentScroll,
          firstLabel, secondLabel, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
