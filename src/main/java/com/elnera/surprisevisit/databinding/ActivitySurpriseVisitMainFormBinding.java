package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.elnera.ukpublic.databinding.CompoundGeotaggingBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds the views of activity_surprise_visit_main_form: six sections, an included geotagging
 * layout, an input field, four images, a photo, three icons, two spinners and thirteen labels.
 */
@Instrumented
public final class ActivitySurpriseVisitMainFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * Holds the binding of the included geotagging layout rather than its root View. That binding
   * class lives in another module's package.
   */
  @NonNull
  public final CompoundGeotaggingBinding geotagging;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final RelativeLayout sectionSix;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  /**
   * Declared as ShapeableImageView, so the layout must use that class for photo.
   */
  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * label1 through label13 are bound to the ids label_1 through label_13, in the same numbering.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  /**
   * Takes 35 arguments, many of the same type: seven ImageViews, thirteen TextViews, and repeated
   * section and spinner types. A swapped pair still compiles and silently binds the wrong views,
   * so keep this order identical to the call in bind.
   */
  private ActivitySurpriseVisitMainFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final RelativeLayout sectionOne,
      @NonNull final LinearLayout sectionTwo, @NonNull final CompoundGeotaggingBinding geotagging,
      @NonNull final RelativeLayout sectionThree, @NonNull final LinearLayout sectionFour,
      @NonNull final LinearLayout sectionFive, @NonNull final RelativeLayout sectionSix,
      @NonNull final EditText input, @NonNull final ImageView imageOne,
      @NonNull final ImageView imageTwo, @NonNull final ImageView imageThree,
      @NonNull final ImageView imageFour, @NonNull final ShapeableImageView photo,
      @NonNull final ImageView iconOne, @NonNull final ImageView iconTwo,
      @NonNull final ImageView iconThree, @NonNull final AppBarLayout appBar,
      @NonNull final Spinner spinnerOne, @NonNull final Spinner spinnerTwo,
      @NonNull final Toolbar toolbar, @NonNull final TextView label1,
      @NonNull final TextView label2, @NonNull final TextView label3,
      @NonNull final TextView label4, @NonNull final TextView label5,
      @NonNull final TextView label6, @NonNull final TextView label7,
      @NonNull final TextView label8, @NonNull final TextView label9,
      @NonNull final TextView label10, @NonNull final TextView label11,
      @NonNull final TextView label12, @NonNull final TextView label13) {
    this.rootView = rootView;
    this.button = button;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.geotagging = geotagging;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.input = input;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.photo = photo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.appBar = appBar;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseVisitMainFormBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseVisitMainFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. Passing parent still
    // builds the root's layout parameters. If attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.activity_surprise_visit_main_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 34 child views in declaration order. findChildViewById returns an unchecked generic
   * type. A view whose id matches but whose class differs therefore fails at its assignment with
   * ClassCastException, not with the missing-view report.
   */
  @NonNull
  public static ActivitySurpriseVisitMainFormBinding bind(@NonNull final View rootView) {
    // The first required view that is missing ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.section_one;
      RelativeLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.geotagging;
      // The include is found by its own id and kept as a plain View until its layout is bound.
      View geotagging = ViewBindings.findChildViewById(rootView, id);
      if (geotagging == null) {
        break missingId;
      }
      // This runs before section_three is looked up. Any exception it throws leaves bind directly,
      // without the missing-id report.
      CompoundGeotaggingBinding binding_geotagging = CompoundGeotaggingBinding.bind(geotagging);

      id = R.id.section_three;
      RelativeLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.section_six;
      RelativeLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.photo;
      // Assignment fails with ClassCastException if the photo view is a plain ImageView.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.spinner_one;
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinner_two;
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.label_9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label_10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label_11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.label_12;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.label_13;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. This can only
      // happen after all 34 lookups have succeeded.
      return new ActivitySurpriseVisitMainFormBinding((ConstraintLayout) rootView, button,
          sectionOne, sectionTwo, binding_geotagging, sectionThree, sectionFour, sectionFive,
          sectionSix, input, imageOne, imageTwo, imageThree, imageFour, photo, iconOne, iconTwo,
          iconThree, appBar, spinnerOne, spinnerTwo, toolbar, label1, label2, label3, label4,
          label5, label6, label7, label8, label9, label10, label11, label12, label13);
    }
    // getResourceName returns the form package:type/entry. A missing label_7, for example, gives
    // the message "Missing required view with ID: <package>:id/label_7".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
