/*
 * Gives typed access to the views of a ScrollView-rooted guidance layout with two images, two
 * RelativeLayout sections and seven TextViews. The static bind method looks up eleven IDs in a
 * fixed order, takes contentScroll from the root by a cast, and builds the binding through the
 * private constructor. The first lookup that returns null makes bind throw a NullPointerException
 * naming that ID. A returned binding therefore has every field set, and rootView, contentScroll
 * and getRoot share one ScrollView.
 */
package com.elnera.document.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GuidanceSuratKematianDesaBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final RelativeLayout firstSection;

  @NonNull public final RelativeLayout secondSection;

  @NonNull public final ScrollView contentScroll;

  /**
   * Bound to title_label; the other labels map to first, second, eleventh, fifth, sixth and
   * eighth_label in that order, so a field's number is its position, not its ID.
   */
  @NonNull public final TextView firstLabel;

  @NonNull public final TextView secondLabel;

  @NonNull public final TextView thirdLabel;

  @NonNull public final TextView fourthLabel;

  @NonNull public final TextView fifthLabel;

  @NonNull public final TextView sixthLabel;

  @NonNull public final TextView seventhLabel;

  /**
   * Private; only bind calls it, after each argument passed its null check.
   */
  private GuidanceSuratKematianDesaBinding(@NonNull ScrollView rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RelativeLayout firstSection, @NonNull RelativeLayout secondSection,
      @NonNull ScrollView contentScroll, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.contentScroll = contentScroll;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ScrollView containing all eleven IDs below. IDs such as third_label
   * and fourth_label are not looked up, so their absence does not fail the bind.
   */
  @NonNull
  public static GuidanceSuratKematianDesaBinding bind(@NonNull View rootView) {
    // Keeps the last attempted ID after a break so the error names the missing view.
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

      id = R.id.first_section;
      RelativeLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.second_section;
      RelativeLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the image and section
      // lookups.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.title_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Example: if eleventh_label is absent, id equals R.id.eleventh_label at the break, and
      // fifth_label, sixth_label and eighth_label are not searched.
      id = R.id.eleventh_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      return new GuidanceSuratKematianDesaBinding((ScrollView) rootView, firstImage, secondImage,
          firstSection, secondSection, contentScroll, firstLabel, secondLabel, thirdLabel,
          fourthLabel, fifthLabel, sixthLabel, seventhLabel);
    }
    // Converts the integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
