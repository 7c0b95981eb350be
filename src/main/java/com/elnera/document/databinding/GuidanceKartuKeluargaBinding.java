/*
 * Gives typed access to the views of a ScrollView-rooted guidance layout: four images, three
 * RelativeLayout sections and eleven TextViews. Instances come only from the static bind method.
 * It searches the root for eighteen IDs in a fixed order, takes contentScroll from the root
 * itself, and passes twenty arguments to the private constructor. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException naming that ID. A returned binding
 * therefore has every field non-null, and rootView, contentScroll and getRoot all refer to the
 * same ScrollView.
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
public final class GuidanceKartuKeluargaBinding implements ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final ImageView thirdImage;

  @NonNull public final ImageView fourthImage;

  @NonNull public final RelativeLayout firstSection;

  @NonNull public final RelativeLayout secondSection;

  @NonNull public final RelativeLayout thirdSection;

  /**
   * Filled by casting the root rather than by lookup, so it is the same object as rootView.
   */
  @NonNull public final ScrollView contentScroll;

  /**
   * Label fields are numbered by position. This one is bound to title_label, and each following
   * field uses the ID one ordinal lower, from secondLabel with first_label to tenthLabel with
   * ninth_label. eleventhLabel uses thirteenth_label.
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
   * Private; bind is its only caller and has already null-checked every view. Argument order
   * follows the fields, with contentScroll after the sections.
   */
  private GuidanceKartuKeluargaBinding(@NonNull ScrollView rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull RelativeLayout firstSection,
      @NonNull RelativeLayout secondSection, @NonNull RelativeLayout thirdSection,
      @NonNull ScrollView contentScroll, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel, @NonNull TextView seventhLabel,
      @NonNull TextView eighthLabel, @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhLabel) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.contentScroll = contentScroll;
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
   * Requires rootView to be a ScrollView holding all eighteen IDs below; lookups run in source
   * order, and the first failure decides which ID the exception reports.
   */
  @NonNull
  public static GuidanceKartuKeluargaBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its value survives a break and names the failed lookup.
    int id;
    // Labeled block used as a forward jump: every break skips the return and reaches the throw.
    missingId: {
      // Example: if fourth_image and thirteenth_label are both absent, the break comes at
      // fourth_image and id holds R.id.fourth_image. thirteenth_label is never searched.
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

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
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

      id = R.id.third_section;
      RelativeLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // Throws ClassCastException here for a root of another type, after the seven image and
      // section lookups have run.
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

      id = R.id.third_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.sixth_label;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.seventh_label;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.eighth_label;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.ninth_label;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.thirteenth_label;
      TextView eleventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (eleventhLabel == null) {
        break missingId;
      }

      // The root is cast again for rootView; contentScroll already holds the same reference.
      return new GuidanceKartuKeluargaBinding((ScrollView) rootView, firstImage, secondImage,
          thirdImage, fourthImage, firstSection, secondSection, thirdSection, contentScroll,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, ninthLabel, tenthLabel, eleventhLabel);
    }
    // Resolves the integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing by exception means callers never receive null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
