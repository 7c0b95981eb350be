/*
 * Gives typed access to the views of activity_surprise_visit_main_form, a form laid out in six
 * sections. inflate creates the view tree, then bind walks thirty-four ids in a fixed order and
 * casts each match to its declared type. It hands the geotagging child to
 * CompoundGeotaggingBinding.bind, so that child's views are reached through the geotagging field.
 * Many field names differ from the ids they are bound to, so the id behind a field is found in
 * bind, not from its name. All fields are final; a missing id or a root of the wrong type makes
 * bind throw instead of returning a partial binding.
 */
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
 * layout, an etName field, four images, a imgPreview, three icons, two spinners and thirteen labels.
 */
@Instrumented
public final class ActivitySurpriseVisitMainFormBinding implements ViewBinding {
  /**
   * The layout root itself; no id lookup is made for it, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Bound from section_one. containerGeotagging, containerGroup, containerImage and
   * containerMitraName follow as section_two through section_five.
   */
  @NonNull
  public final RelativeLayout containerForm;

  /**
   * A LinearLayout from section_two, separate from geotagging, which binds the id geotagging.
   */
  @NonNull
  public final LinearLayout containerGeotagging;

  /**
   * A nested binding for the view with id geotagging, not a view itself; the children of that view
   * are reached through it.
   */
  @NonNull
  public final CompoundGeotaggingBinding geotagging;

  @NonNull
  public final RelativeLayout containerGroup;

  /**
   * Section types vary: RelativeLayout for one, three and six, LinearLayout for two, four and
   * five. Changing a section's class in the layout needs the matching type change here and in
   * bind.
   */
  @NonNull
  public final LinearLayout containerImage;

  @NonNull
  public final LinearLayout containerMitraName;

  /**
   * Bound from section_six, the last of the six section ids.
   */
  @NonNull
  public final RelativeLayout sectionSix;

  /**
   * Bound from the id input.
   */
  @NonNull
  public final EditText etName;

  /**
   * imgDelete, imgIcon, imgSave and ivFormCheck come from image_one through image_four, in that
   * order.
   */
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView ivFormCheck;

  /**
   * Declared as ShapeableImageView, so the layout must use that class for imgPreview.
   */
  @NonNull
  public final ShapeableImageView imgPreview;

  /**
   * ivFormChevron comes from icon_one; iconTwo and iconThree come from icon_two and icon_three.
   */
  @NonNull
  public final ImageView ivFormChevron;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * spinnerGroup and spinnerTaskType come from spinner_one and spinner_two.
   */
  @NonNull
  public final Spinner spinnerGroup;

  @NonNull
  public final Spinner spinnerTaskType;

  @NonNull
  public final Toolbar toolbar;

  /**
   * txtFormTitle through label13 are bound to the ids label_1 through label_13, in the same numbering.
   */
  @NonNull
  public final TextView txtFormTitle;

  @NonNull
  public final TextView txtGeotagging;

  @NonNull
  public final TextView txtLabelForm;

  @NonNull
  public final TextView txtLabelGeotagging;

  @NonNull
  public final TextView txtLabelGroupname;

  @NonNull
  public final TextView txtLabelUpload;

  @NonNull
  public final TextView txtVisitCount;

  @NonNull
  public final TextView txtWarningGroup;

  @NonNull
  public final TextView txtWarningTask;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  /**
   * Private and reached only from bind, which passes the root first and then the views in lookup
   * order. Thirteen TextView parameters sit side by side, so swapping two of them in the call
   * compiles but binds labels to the wrong fields.
   */
  private ActivitySurpriseVisitMainFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final RelativeLayout containerForm,
      @NonNull final LinearLayout containerGeotagging, @NonNull final CompoundGeotaggingBinding geotagging,
      @NonNull final RelativeLayout containerGroup, @NonNull final LinearLayout containerImage,
      @NonNull final LinearLayout containerMitraName, @NonNull final RelativeLayout sectionSix,
      @NonNull final EditText etName, @NonNull final ImageView imgDelete,
      @NonNull final ImageView imgIcon, @NonNull final ImageView imgSave,
      @NonNull final ImageView ivFormCheck, @NonNull final ShapeableImageView imgPreview,
      @NonNull final ImageView ivFormChevron, @NonNull final ImageView iconTwo,
      @NonNull final ImageView iconThree, @NonNull final AppBarLayout appBar,
      @NonNull final Spinner spinnerGroup, @NonNull final Spinner spinnerTaskType,
      @NonNull final Toolbar toolbar, @NonNull final TextView txtFormTitle,
      @NonNull final TextView txtGeotagging, @NonNull final TextView txtLabelForm,
      @NonNull final TextView txtLabelGeotagging, @NonNull final TextView txtLabelGroupname,
      @NonNull final TextView txtLabelUpload, @NonNull final TextView txtVisitCount,
      @NonNull final TextView txtWarningGroup, @NonNull final TextView txtWarningTask,
      @NonNull final TextView label10, @NonNull final TextView label11,
      @NonNull final TextView label12, @NonNull final TextView label13) {
    this.rootView = rootView;
    this.button = button;
    this.containerForm = containerForm;
    this.containerGeotagging = containerGeotagging;
    this.geotagging = geotagging;
    this.containerGroup = containerGroup;
    this.containerImage = containerImage;
    this.containerMitraName = containerMitraName;
    this.sectionSix = sectionSix;
    this.etName = etName;
    this.imgDelete = imgDelete;
    this.imgIcon = imgIcon;
    this.imgSave = imgSave;
    this.ivFormCheck = ivFormCheck;
    this.imgPreview = imgPreview;
    this.ivFormChevron = ivFormChevron;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.appBar = appBar;
    this.spinnerGroup = spinnerGroup;
    this.spinnerTaskType = spinnerTaskType;
    this.toolbar = toolbar;
    this.txtFormTitle = txtFormTitle;
    this.txtGeotagging = txtGeotagging;
    this.txtLabelForm = txtLabelForm;
    this.txtLabelGeotagging = txtLabelGeotagging;
    this.txtLabelGroupname = txtLabelGroupname;
    this.txtLabelUpload = txtLabelUpload;
    this.txtVisitCount = txtVisitCount;
    this.txtWarningGroup = txtWarningGroup;
    this.txtWarningTask = txtWarningTask;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurpriseVisitMainFormBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater turns none of the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurpriseVisitMainFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added afterwards,
    // and that throws NullPointerException if parent is null.
    final View root = inflater.inflate(R.layout.activity_surprise_visit_main_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurpriseVisitMainFormBinding bind(@NonNull final View rootView) {
    // The first required view that is missing ends the lookup and is reported by its id.
    int id;
    // Lookup order decides which id is reported when several are missing. With both spinner_one
    // and label_5 absent, spinner_one is checked first and is the one named.
    missingId: {
      id = R.id.button;
      // Each findChildViewById result is cast to the declared local type. A view of another class
      // under the id throws ClassCastException rather than breaking out to the missing-id report.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.section_one;
      RelativeLayout containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout containerGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (containerGeotagging == null) {
        break missingId;
      }

      id = R.id.geotagging;
      // Fetched as a plain View; its concrete type is left to the nested binding.
      View geotagging = ViewBindings.findChildViewById(rootView, id);
      if (geotagging == null) {
        break missingId;
      }
      // Created before section_three onward is checked, so a later missing id discards this nested
      // binding. An exception from the nested bind propagates straight out of this method,
      // bypassing the report below.
      CompoundGeotaggingBinding binding_geotagging = CompoundGeotaggingBinding.bind(geotagging);

      id = R.id.section_three;
      RelativeLayout containerGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerGroup == null) {
        break missingId;
      }

      id = R.id.section_four;
      LinearLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.section_five;
      LinearLayout containerMitraName = ViewBindings.findChildViewById(rootView, id);
      if (containerMitraName == null) {
        break missingId;
      }

      id = R.id.section_six;
      RelativeLayout sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.input;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.image_four;
      ImageView ivFormCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFormCheck == null) {
        break missingId;
      }

      id = R.id.photo;
      // Assignment fails with ClassCastException if the imgPreview view is a plain ImageView.
      ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        // Null here means no view carries the id photo; a view of the wrong class would already
        // have failed at the cast above.
        break missingId;
      }

      id = R.id.icon_one;
      ImageView ivFormChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivFormChevron == null) {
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

      // app_bar and toolbar are checked after the form views. A layout missing the app bar is
      // therefore searched for every section, image and icon before it throws.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.spinner_one;
      Spinner spinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.spinner_two;
      Spinner spinnerTaskType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTaskType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitle == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView txtGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (txtGeotagging == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView txtLabelForm = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelForm == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView txtLabelGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGeotagging == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView txtLabelGroupname = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGroupname == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView txtLabelUpload = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelUpload == null) {
        break missingId;
      }

      id = R.id.label_7;
      TextView txtVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitCount == null) {
        break missingId;
      }

      id = R.id.label_8;
      TextView txtWarningGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningGroup == null) {
        break missingId;
      }

      id = R.id.label_9;
      TextView txtWarningTask = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningTask == null) {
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

      // The root is cast to ConstraintLayout only here, after all thirty-four lookups. A root of
      // another type throws ClassCastException at this point.
      return new ActivitySurpriseVisitMainFormBinding((ConstraintLayout) rootView, button,
          containerForm, containerGeotagging, binding_geotagging, containerGroup, containerImage, containerMitraName,
          sectionSix, etName, imgDelete, imgIcon, imgSave, ivFormCheck, imgPreview, ivFormChevron, iconTwo,
          iconThree, appBar, spinnerGroup, spinnerTaskType, toolbar, txtFormTitle, txtGeotagging, txtLabelForm, txtLabelGeotagging,
          txtLabelGroupname, txtLabelUpload, txtVisitCount, txtWarningGroup, txtWarningTask, label10, label11, label12, label13);
    }
    // id holds the last id tried. For example, it is R.id.label_13 when only that label is absent,
    // so the message ends with its full resource name, such as …:id/label_13.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
