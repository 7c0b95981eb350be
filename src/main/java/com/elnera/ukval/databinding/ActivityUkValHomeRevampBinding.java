/*
 * Binds a ConstraintLayout-rooted screen made of a button, two linear layouts, seven
 * ItemUkValSectionRevamp section views, an included app bar, a progress bar and a
 * HighlightedMessage. bind checks the thirteen children one by one in a fixed order and throws on
 * the first that is absent. The inflate overloads inflate the layout and hand the root to bind.
 * The result is an immutable holder in which every reference is present.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.custom.HighlightedMessage;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ukval.R;
import com.elnera.ukval.helper.ItemUkValSectionRevamp;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValHomeRevampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ItemUkValSectionRevamp sectionOne;

  @NonNull
  public final ItemUkValSectionRevamp sectionTwo;

  @NonNull
  public final ItemUkValSectionRevamp sectionThree;

  @NonNull
  public final ItemUkValSectionRevamp sectionFour;

  @NonNull
  public final ItemUkValSectionRevamp sectionFive;

  @NonNull
  public final ItemUkValSectionRevamp sectionSix;

  @NonNull
  public final ItemUkValSectionRevamp sectionSeven;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HighlightedMessage message;

  /**
   * Only bind calls this, once every lookup has returned non-null, so all fourteen references,
   * root included, are set for the life of the instance.
   */
  private ActivityUkValHomeRevampBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton button, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ItemUkValSectionRevamp sectionOne,
      @NonNull ItemUkValSectionRevamp sectionTwo, @NonNull ItemUkValSectionRevamp sectionThree,
      @NonNull ItemUkValSectionRevamp sectionFour, @NonNull ItemUkValSectionRevamp sectionFive,
      @NonNull ItemUkValSectionRevamp sectionSix, @NonNull ItemUkValSectionRevamp sectionSeven,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull ProgressBar progressBar,
      @NonNull HighlightedMessage message) {
    this.root = root;
    this.button = button;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.appbar = appbar;
    this.progressBar = progressBar;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValHomeRevampBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break out of this labeled block carries the
    // failing ID to the code after it. If the first four sections resolve but R.id.V does not, id
    // equals R.id.V when the exception is built, and the lookups after it are never tried.
    missingId: {
      id = R.id.c;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.G;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.H;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.R;
      // findChildViewById returns whatever type the assignment asks for. A view with this ID that
      // is not an ItemUkValSectionRevamp fails with ClassCastException, not with the missing-view
      // error.
      ItemUkValSectionRevamp sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.S;
      ItemUkValSectionRevamp sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.T;
      ItemUkValSectionRevamp sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.U;
      ItemUkValSectionRevamp sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.V;
      ItemUkValSectionRevamp sectionFive = ViewBindings.findChildViewById(rootView, id);
      if (sectionFive == null) {
        break missingId;
      }

      id = R.id.W;
      ItemUkValSectionRevamp sectionSix = ViewBindings.findChildViewById(rootView, id);
      if (sectionSix == null) {
        break missingId;
      }

      id = R.id.X;
      ItemUkValSectionRevamp sectionSeven = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeven == null) {
        break missingId;
      }

      id = R.id.Y;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding as soon as it is found, before the progress bar
      // and message lookups run.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.y0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.B1;
      HighlightedMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order, so adding a view means changing both together.
      return new ActivityUkValHomeRevampBinding((ConstraintLayout) rootView, button, firstLayout,
          secondLayout, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionSix,
          sectionSeven, binding_appbar, progressBar, message);
    }
    // The ID is turned into its resource name only on this failure path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValHomeRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent: the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValHomeRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the inflated root instead of
    // the parent. Attaching is done manually below, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
