/*
 * Holds direct references to the views of one layout: the inflate overloads create the view tree
 * and hand its root to bind. bind looks up fifteen child views by id and passes them, with the
 * root, to the private constructor. It fails with a NullPointerException naming the first id it
 * cannot find, so a binding that is returned has every field non-null. Callers display the tree
 * through getRoot and reach the child views through the public final fields, which never change
 * after construction.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.ui.customview.LabeledDateField;
import com.elnera.common.ui.customview.LabeledSelectField;
import com.elnera.common.ui.customview.LabeledTextField;
import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySoskomlapMitraBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is reachable only through getRoot and not through any public
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton1;

  @NonNull
  public final MaterialButton actionButton2;

  @NonNull
  public final LabeledDateField borrowerDateField;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so one
   * call can hide or show a whole set of views.
   */
  @NonNull
  public final Group borrowerFormsGroup;

  @NonNull
  public final Group bottomButtonsGroup;

  @NonNull
  public final AppBarLayout borrowerAppBarMain;

  @NonNull
  public final RadioButton genderMaleRadioButton;

  @NonNull
  public final RadioButton genderFemaleRadioButton;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final LabeledSelectField borrowerLabeledSelectFieldSegment;

  @NonNull
  public final LabeledTextField borrowerNameField;

  @NonNull
  public final LabeledTextField borrowerAddressTextName;

  @NonNull
  public final LabeledTextField borrowerPhoneTextName;

  @NonNull
  public final Toolbar borrowerToolbarMain;

  @NonNull
  public final AppCompatTextView borrowerTvMainTitle;

  /**
   * Only bind calls this constructor, after checking each argument for null, and it stores the
   * references without further checks.
   */
  private ActivitySoskomlapMitraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton1, @NonNull MaterialButton actionButton2,
      @NonNull LabeledDateField borrowerDateField, @NonNull Group borrowerFormsGroup,
      @NonNull Group bottomButtonsGroup, @NonNull AppBarLayout borrowerAppBarMain,
      @NonNull RadioButton genderMaleRadioButton, @NonNull RadioButton genderFemaleRadioButton,
      @NonNull RadioGroup genderRadioGroup,
      @NonNull LabeledSelectField borrowerLabeledSelectFieldSegment,
      @NonNull LabeledTextField borrowerNameField,
      @NonNull LabeledTextField borrowerAddressTextName,
      @NonNull LabeledTextField borrowerPhoneTextName, @NonNull Toolbar borrowerToolbarMain,
      @NonNull AppCompatTextView borrowerTvMainTitle) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.borrowerDateField = borrowerDateField;
    this.borrowerFormsGroup = borrowerFormsGroup;
    this.bottomButtonsGroup = bottomButtonsGroup;
    this.borrowerAppBarMain = borrowerAppBarMain;
    this.genderMaleRadioButton = genderMaleRadioButton;
    this.genderFemaleRadioButton = genderFemaleRadioButton;
    this.genderRadioGroup = genderRadioGroup;
    this.borrowerLabeledSelectFieldSegment = borrowerLabeledSelectFieldSegment;
    this.borrowerNameField = borrowerNameField;
    this.borrowerAddressTextName = borrowerAddressTextName;
    this.borrowerPhoneTextName = borrowerPhoneTextName;
    this.borrowerToolbarMain = borrowerToolbarMain;
    this.borrowerTvMainTitle = borrowerTvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, whether or not inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapMitraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters and
    // nothing is attached; the caller must place getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets a non-null parent supply the root's layout
    // parameters, while inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.d, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapMitraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing, and the lookup order decides which view is reported when several are absent.
    // For example, if R.id.f resolves but R.id.l does not, the break leaves id equal to R.id.l and
    // the exception message carries that id's resource name.
    missingId: {
      id = R.id.f;
      // findChildViewById searches only among the children of rootView and returns null when
      // nothing matches, including when rootView is not a ViewGroup.
      MaterialButton actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.l;
      MaterialButton actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.s;
      LabeledDateField borrowerDateField = ViewBindings.findChildViewById(rootView, id);
      if (borrowerDateField == null) {
        break missingId;
      }

      id = R.id.w;
      Group borrowerFormsGroup = ViewBindings.findChildViewById(rootView, id);
      if (borrowerFormsGroup == null) {
        break missingId;
      }

      id = R.id.x;
      Group bottomButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsGroup == null) {
        break missingId;
      }

      id = R.id.P;
      AppBarLayout borrowerAppBarMain = ViewBindings.findChildViewById(rootView, id);
      if (borrowerAppBarMain == null) {
        break missingId;
      }

      id = R.id.V;
      RadioButton genderMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.W;
      RadioButton genderFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.X;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.c0;
      LabeledSelectField borrowerLabeledSelectFieldSegment = ViewBindings.findChildViewById(rootView, id);
      if (borrowerLabeledSelectFieldSegment == null) {
        break missingId;
      }

      id = R.id.h0;
      LabeledTextField borrowerNameField = ViewBindings.findChildViewById(rootView, id);
      if (borrowerNameField == null) {
        break missingId;
      }

      id = R.id.i0;
      LabeledTextField borrowerAddressTextName = ViewBindings.findChildViewById(rootView, id);
      if (borrowerAddressTextName == null) {
        break missingId;
      }

      id = R.id.j0;
      LabeledTextField borrowerPhoneTextName = ViewBindings.findChildViewById(rootView, id);
      if (borrowerPhoneTextName == null) {
        break missingId;
      }

      id = R.id.k0;
      Toolbar borrowerToolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (borrowerToolbarMain == null) {
        break missingId;
      }

      id = R.id.b1;
      AppCompatTextView borrowerTvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (borrowerTvMainTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast requires the layout's root to
      // be a ConstraintLayout, otherwise it throws a ClassCastException.
      return new ActivitySoskomlapMitraBinding((ConstraintLayout) rootView, actionButton1,
          actionButton2, borrowerDateField, borrowerFormsGroup, bottomButtonsGroup,
          borrowerAppBarMain, genderMaleRadioButton, genderFemaleRadioButton, genderRadioGroup,
          borrowerLabeledSelectFieldSegment, borrowerNameField, borrowerAddressTextName,
          borrowerPhoneTextName, borrowerToolbarMain, borrowerTvMainTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
