/*
 * Holds typed references to the views of one inflated layout with a ConstraintLayout root. These
 * are four FunDSButtonView buttons, a MaterialCardView, two FrameLayouts, four LinearLayouts,
 * three TextViews, an ImageView, an inner ConstraintLayout, and an app bar bound through
 * FundsAppbarBinding. Either inflate overload passes its root to bind, which resolves every child
 * by id in a fixed order. bind throws on the first child that is absent, and otherwise builds the
 * object through the private constructor. The root is also exposed as constraintOne.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityCameraResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in constraintOne.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * App bar binding from the ui package's binding class, built from the included view that bind
   * finds under its id.
   */
  @NonNull
  public final FundsAppbarBinding appbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final ConstraintLayout constraintTwo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FunDSButtonView buttonFour;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * Not a separate child: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintOne;

  @NonNull
  public final FunDSButtonView buttonOne;

  @NonNull
  public final FunDSButtonView buttonThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final FunDSButtonView buttonTwo;

  @NonNull
  public final TextView textTwo;

  private ActivityCameraResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FundsAppbarBinding appbar, @NonNull ImageView imageView,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameOne, @NonNull TextView textOne,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearFour,
      @NonNull ConstraintLayout constraintTwo, @NonNull MaterialCardView cardView,
      @NonNull FunDSButtonView buttonFour, @NonNull LinearLayout linearOne,
      @NonNull LinearLayout linearTwo, @NonNull ConstraintLayout constraintOne,
      @NonNull FunDSButtonView buttonOne, @NonNull FunDSButtonView buttonThree,
      @NonNull TextView textThree, @NonNull FunDSButtonView buttonTwo, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageView = imageView;
    this.frameTwo = frameTwo;
    this.frameOne = frameOne;
    this.textOne = textOne;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.constraintTwo = constraintTwo;
    this.cardView = cardView;
    this.buttonFour = buttonFour;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.constraintOne = constraintOne;
    this.buttonOne = buttonOne;
    this.buttonThree = buttonThree;
    this.textThree = textThree;
    this.buttonTwo = buttonTwo;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false gives the root layout params generated by
    // that parent; attaching is left to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the next id before searching for it, so after a break id still names the
    // view that was absent; with several absent, the first in this order is the one reported.
    missingId: {
      id = R.id.a;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound immediately, ahead of the other lookups, so any exception that its
      // bind raises comes before checks on every later id.
      FundsAppbarBinding binding_appbar = FundsAppbarBinding.bind(appbar);

      id = R.id.H;
      FunDSButtonView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.I;
      FunDSButtonView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.J;
      FunDSButtonView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.N;
      FunDSButtonView buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.S;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.n0;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.o0;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      // The id R.id.p0 also appears in ActivityCameraBinding as a ConstraintLayout, but it is
      // looked up only under this root, so here the view must be a LinearLayout.
      id = R.id.p0;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.a1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.y1;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      // Taken from the root without a lookup; this cast runs before the remaining lookups, so a
      // root of the wrong class fails with ClassCastException even when later ids would be
      // missing.
      ConstraintLayout constraintOne = (ConstraintLayout) rootView;

      id = R.id.B1;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.H1;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      // textTwo's id is checked before textOne's, so the id order, not the field names, sets which
      // missing text view is reported first.
      id = R.id.g2;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, not the lookup order above;
      // several parameters share a type, so the compiler will not catch a swapped pair.
      return new ActivityCameraResultBinding((ConstraintLayout) rootView, binding_appbar, imageView,
          frameTwo, frameOne, textOne, linearThree, linearFour, constraintTwo, cardView,
          buttonFour, linearOne, linearTwo, constraintOne, buttonOne, buttonThree, textThree,
          buttonTwo, textTwo);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry text for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
