/*
 * Gives typed access to the views of a ScrollView-rooted guidance layout: three images, three
 * RelativeLayout sections, a title and nine numbered TextViews. Instances come only from the
 * static bind method. It searches the root for each required ID in a fixed order and hands the
 * results to the private constructor. When a lookup returns null, bind throws a
 * NullPointerException naming the first missing ID; otherwise every field is non-null and final.
 * The root fills both rootView and contentScroll, so getRoot and contentScroll return one object.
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
public final class GuidanceBukuAngsuranBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final ImageView thirdImage;

  /**
   * Filled by casting the root, not by an ID lookup.
   */
  @NonNull public final ScrollView contentScroll;

  @NonNull public final RelativeLayout firstSection;

  @NonNull public final RelativeLayout secondSection;

  @NonNull public final RelativeLayout thirdSection;

  /**
   * Bound to R.id.title_label; each numbered label after it uses the ID of the same ordinal, from
   * first_label to ninth_label.
   */
  @NonNull public final TextView titleLabel;

  @NonNull public final TextView firstLabel;

  @NonNull public final TextView secondLabel;

  @NonNull public final TextView thirdLabel;

  @NonNull public final TextView fourthLabel;

  @NonNull public final TextView fifthLabel;

  @NonNull public final TextView sixthLabel;

  @NonNull public final TextView seventhLabel;

  @NonNull public final TextView eighthLabel;

  @NonNull public final TextView ninthLabel;

  /**
   * Private, so every instance passes through bind's null checks before its arguments are stored.
   */
  private GuidanceBukuAngsuranBinding(@NonNull ScrollView rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ScrollView contentScroll,
      @NonNull RelativeLayout firstSection, @NonNull RelativeLayout secondSection,
      @NonNull RelativeLayout thirdSection, @NonNull TextView titleLabel,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentScroll = contentScroll;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.titleLabel = titleLabel;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
  }

  /**
   * Satisfies ViewBinding; every call returns the same ScrollView instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ScrollView containing all sixteen IDs below; lookups run in source
   * order and stop at the first one that fails.
   */
  @NonNull
  public static GuidanceBukuAngsuranBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Labeled block used as a forward jump: any break skips the return and lands on the throw.
    missingId: {
      // Example: with both other images present but third_image absent, the break leaves id as
      // R.id.third_image and the message names it. The sections and labels are never searched.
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

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the image lookups have run.
      ScrollView contentScroll = (ScrollView) rootView;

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

      id = R.id.third_section;
      RelativeLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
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

      id = R.id.seventh_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninth_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      return new GuidanceBukuAngsuranBinding((ScrollView) rootView, firstImage, secondImage,
          thirdImage, contentScroll, firstSection, secondSection, thirdSection, titleLabel,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, ninthLabel);
    }
    // Resolves the numeric ID to its full resource name, so the message shows the entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting failure by exception means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
