/*
 * Binds a form item layout rooted at a ConstraintLayout to eleven typed children: an answer text
 * field with its TextInputLayout, a Group, four radio buttons with their RadioGroup, and three
 * text views. inflate builds the tree and passes it to bind, which resolves each child by id in a
 * fixed order and stops at the first one absent. All fields are final and set once in the private
 * constructor, so a binding keeps referring to the same views.
 */
package com.elnera.repaymentPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repaymentPublic.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDropOutFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAnswer;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references rather
   * than holding them as its own children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioGroup groupRadio;

  @NonNull
  public final TextInputLayout tilAnswer;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView errorView;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups have
   * returned non-null views.
   */
  private ItemDropOutFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAnswer, @NonNull Group group,
      @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree, @NonNull RadioButton optionFour,
      @NonNull RadioGroup groupRadio, @NonNull TextInputLayout tilAnswer,
      @NonNull TextView labelView, @NonNull TextView hintView,
      @NonNull TextView errorView) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.group = group;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.groupRadio = groupRadio;
    this.tilAnswer = tilAnswer;
    this.labelView = labelView;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropOutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root instead of the parent; the parent, if given, is
    // still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.b, parent, false);
    // Adding the view manually keeps inflate's return value the item root whether or not it is
    // attached; attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropOutFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Falling out of this block is possible only through a break, which leaves id set to the first
    // child that could not be found.
    missingId: {
      id = R.id.c;
      // The answer field is checked first, so if both it and a radio button are missing, the error
      // names the answer field's id.
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.e;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.l;
      RadioButton optionOne = ViewBindings.findChildViewById(rootView, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.m;
      RadioButton optionTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.n;
      RadioButton optionThree = ViewBindings.findChildViewById(rootView, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.o;
      RadioButton optionFour = ViewBindings.findChildViewById(rootView, id);
      if (optionFour == null) {
        break missingId;
      }

      id = R.id.q;
      RadioGroup groupRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupRadio == null) {
        break missingId;
      }

      id = R.id.t;
      TextInputLayout tilAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tilAnswer == null) {
        break missingId;
      }

      id = R.id.z;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.C;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.D;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another type fails with
      // ClassCastException only after every child lookup has passed.
      return new ItemDropOutFormBinding((ConstraintLayout) rootView, etAnswer, group,
          optionOne, optionTwo, optionThree, optionFour, groupRadio,
          tilAnswer, labelView, hintView, errorView);
    }
    // The id left by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
