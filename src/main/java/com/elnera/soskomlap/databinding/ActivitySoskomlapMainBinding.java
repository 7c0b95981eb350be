/*
 * Collects the twenty child views of the activity_soskomlap_main layout into one object, including
 * the library's labeled card, select and text fields and two lists. inflate creates the tree from
 * the layout and passes its root to bind. bind fetches each child by id in a fixed order, stops
 * with a NullPointerException at the first id it cannot find, and otherwise passes every view to
 * the private constructor. The object holds only final references, so callers read the public
 * fields and getRoot and never reassign them.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.ui.customview.LabeledCardField;
import com.elnera.common.ui.customview.LabeledSelectField;
import com.elnera.common.ui.customview.LabeledTextField;
import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Every public field is non-null because bind checks all twenty lookups before constructing; the
 * root is private and exposed only through getRoot.
 */
@Instrumented
public final class ActivitySoskomlapMainBinding implements ViewBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view whose id is button, not second_button; the lookup in bind uses that id, so a
   * layout change must keep it.
   */
  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final LabeledCardField firstCardField;

  @NonNull
  public final LabeledCardField secondCardField;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LabeledSelectField selectField;

  @NonNull
  public final LabeledTextField textField;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Private, so instances come only from bind, whose checks already ensure each argument is
   * non-null; nothing here checks them again.
   */
  private ActivitySoskomlapMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull LabeledCardField firstCardField,
      @NonNull LabeledCardField secondCardField, @NonNull MaterialCardView cardView,
      @NonNull View dividerView, @NonNull ImageView imageView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull LabeledSelectField selectField, @NonNull LabeledTextField textField,
      @NonNull Toolbar toolbar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstCardField = firstCardField;
    this.secondCardField = secondCardField;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.appBar = appBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.selectField = selectField;
    this.textField = textField;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root fitting layout params, and false
    // leaves it detached; attaching is done by hand below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_soskomlap_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapMainBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // Lookups follow a fixed order and the first null breaks out with id still set to that view,
    // so with both card_view and sixth_text absent the message names only card_view.
    missingId: {
      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // secondButton is looked up under R.id.button; the field name and the id differ, unlike the
      // first_button and third_button lookups.
      id = R.id.button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.first_card_field;
      // findChildViewById returns a generic type, so the cast to LabeledCardField happens at this
      // assignment; a view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      LabeledCardField firstCardField = ViewBindings.findChildViewById(rootView, id);
      if (firstCardField == null) {
        break missingId;
      }

      id = R.id.second_card_field;
      LabeledCardField secondCardField = ViewBindings.findChildViewById(rootView, id);
      if (secondCardField == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.first_list;
      // Only existence and type are checked here; no adapter or layout manager is set, so the
      // caller must do that before the list shows anything.
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.select_field;
      LabeledSelectField selectField = ViewBindings.findChildViewById(rootView, id);
      if (selectField == null) {
        break missingId;
      }

      id = R.id.text_field;
      LabeledTextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // Every lookup succeeded when this line runs; the root must still be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ActivitySoskomlapMainBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, firstCardField, secondCardField, cardView, dividerView, imageView, appBar,
          firstList, secondList, selectField, textField, toolbar, firstText, secondText, thirdText,
          fourthText, fifthText, sixthText);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full resource
    // name, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
