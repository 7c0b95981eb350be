/*
 * Binds a layout whose root is a LinearLayout: a save button, an options layout, an EditText, four
 * radio buttons, a RadioGroup and a description text. inflate creates the tree without attaching,
 * attaches it when asked, then calls bind. bind checks nine child ids in order and throws naming
 * the first missing one; the root itself is not looked up but cast and stored twice, once as the
 * private root and once as footerLayout. Fields are final and set only in the private constructor.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetHomeVisitOutRadiusBinding implements ViewBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  /**
   * Same object as the root returned by getRoot, since bind assigns it straight from rootView.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final EditText radiusInput;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Bound separately from the four RadioButtons; this class does not record which of them sit
   * inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Private and reached through getRoot; footerLayout refers to this same instance.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RadioButton radioFour;

  private BottomSheetHomeVisitOutRadiusBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button saveButton, @NonNull LinearLayout optionsLayout,
      @NonNull EditText radiusInput, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioFour,
      @NonNull RadioGroup radioGroup, @NonNull LinearLayout footerLayout,
      @NonNull TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.optionsLayout = optionsLayout;
    this.radiusInput = radiusInput;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioGroup = radioGroup;
    this.footerLayout = footerLayout;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BottomSheetHomeVisitOutRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root; parent, if given, only shapes
    // its layout params here.
    View root = inflater.inflate(R.layout.h, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHomeVisitOutRadiusBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // The radio buttons are checked one to four in order, so if two are missing the earlier one in
    // that order is named in the error.
    missingId: {
      id = R.id.s;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.N;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.i0;
      EditText radiusInput = ViewBindings.findChildViewById(rootView, id);
      if (radiusInput == null) {
        break missingId;
      }

      id = R.id.n1;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.o1;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.p1;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.q1;
      RadioButton radioFour = ViewBindings.findChildViewById(rootView, id);
      if (radioFour == null) {
        break missingId;
      }

      id = R.id.a2;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException at this point, before descriptionText is searched.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.M4;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the root field; the same cast has already
      // succeeded above, so it cannot fail here.
      return new BottomSheetHomeVisitOutRadiusBinding((LinearLayout) rootView, saveButton,
          optionsLayout, radiusInput, radioOne, radioTwo, radioThree, radioFour, radioGroup,
          footerLayout, descriptionText);
    }
    // Runs only after a break; the name is resolved from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
