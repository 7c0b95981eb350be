/*
 * Gives typed access to the views of a ScrollView-rooted guidance layout with two images, four
 * RelativeLayout sections and eleven TextViews. The static bind method is the only factory: it
 * looks up each required ID in a fixed order, casts the root for contentScroll, and passes
 * everything to the private constructor. The first lookup that returns null makes bind throw a
 * NullPointerException naming that ID, so a returned binding always has every field set. rootView
 * and contentScroll are the same object, which getRoot returns.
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
public final class GuidanceFormAsuransiAllianzBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull public final ScrollView contentScroll;

  @NonNull public final RelativeLayout firstSection;

  @NonNull public final RelativeLayout secondSection;

  @NonNull public final RelativeLayout thirdSection;

  @NonNull public final RelativeLayout fourthSection;

  /**
   * The label fields are numbered by position, not by ID. This one is bound to title_label, and
   * later ones skip and reorder IDs: fifthLabel uses tenth_label and tenthLabel uses
   * twelfth_label. Check bind before assuming which view a field holds.
   */
  @NonNull public final TextView firstLabel;

  @NonNull public final TextView secondLabel;

  @NonNull public final TextView thirdLabel;

  @NonNull public final TextView fourthLabel;

  @NonNull public final TextView fifthLabel;

  @NonNull public final TextView sixthLabel;

  @NonNull public final TextView seventhLabel;

  @NonNull public final TextView eighthLabel;

  @NonNull public final TextView ninthLabel;

  @NonNull public final TextView tenthLabel;

  @NonNull public final TextView eleventhLabel;

  /**
   * Private; only bind calls it, after confirming each argument is non-null.
   */
  private GuidanceFormAsuransiAllianzBinding(@NonNull ScrollView rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ScrollView contentScroll, @NonNull RelativeLayout firstSection,
      @NonNull RelativeLayout secondSection, @NonNull RelativeLayout thirdSection,
      @NonNull RelativeLayout fourthSection, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentScroll = contentScroll;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView captured in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a ScrollView containing all seventeen IDs looked up below. fourth_label
   * and ninth_label are not among them, so their absence does not fail the bind.
   */
  @NonNull
  public static GuidanceFormAsuransiAllianzBinding bind(@NonNull View rootView) {
    // Declared before the block so its last assignment survives a break and identifies the failing
    // lookup.
    int id;
    // Any break here jumps past the return straight to the exception.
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

      // Throws ClassCastException if the root is not a ScrollView, after both image lookups have
      // already run.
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

      id = R.id.fourth_section;
      RelativeLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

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

      id = R.id.third_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Order matters for error reporting: if tenth_label and twelfth_label were both absent, id
      // would hold R.id.tenth_label at the break and only that one would be named.
      id = R.id.tenth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.eleventh_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      // Example: with every view present except twelfth_label, the break leaves id as
      // R.id.twelfth_label and eighth_label is never searched.
      id = R.id.twelfth_label;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      // The root is cast again here; contentScroll already holds the same reference.
      return new GuidanceFormAsuransiAllianzBinding((ScrollView) rootView, firstImage, secondImage,
          contentScroll, firstSection, secondSection, thirdSection, fourthSection, firstLabel,
          secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
          ninthLabel, tenthLabel, eleventhLabel);
    }
    // getResourceName turns the integer ID into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never get null or a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
