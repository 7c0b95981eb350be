/*
 * Holds typed references to every view the layout needs: a ConstraintLayout root, 35 child views,
 * and one included snackbar layout wrapped in its own CompoundInternalSnackbarBinding. Callers get
 * an instance only through the static methods. inflate builds the view tree from the layout
 * resource and hands it to bind, while bind wraps a tree that already exists. bind looks up each
 * of the 36 child ids and either builds the binding from all of them or throws, so a constructed
 * instance never holds a null field. getRoot returns the same root view that bind was given.
 */
package com.elnera.gradloan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnera.gradloan.R;
import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityGraduationLoanDisbursementMainBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is kept private and exposed only
   * through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final LinearLayout linearLayoutFour;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  /**
   * This field is typed as LottieAnimationView. bind assigns whatever view sits under its id
   * through the generic lookup, so a different view class in the layout fails with
   * ClassCastException rather than a null.
   */
  @NonNull
  public final LottieAnimationView linearLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final TextView firstTextView;

  /**
   * This is a nested binding, not a view. bind finds the include's root by id and passes it to
   * CompoundInternalSnackbarBinding.bind, which resolves the views inside the included layout.
   */
  @NonNull
  public final CompoundInternalSnackbarBinding snackbarInclude;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final TextView ninthLabel;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final TextView sixteenthTextView;

  @NonNull
  public final TextView seventeenthTextView;

  @NonNull
  public final TextView eighteenthTextView;

  @NonNull
  public final TextView nineteenthTextView;

  /**
   * The constructor is private so that every instance comes from bind, after each argument has
   * been checked for null. It only stores references and does no lookups of its own.
   */
  private ActivityGraduationLoanDisbursementMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull ImageView rightImage, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull RelativeLayout thirdRelativeLayout, @NonNull LinearLayout linearLayoutFour,
      @NonNull LinearLayout linearLayoutOne, @NonNull LinearLayout thirdLinearLayout,
      @NonNull LottieAnimationView linearLayoutThree, @NonNull LinearLayout linearLayoutTwo,
      @NonNull LinearLayout fifthLinearLayout, @NonNull ImageView topImage,
      @NonNull ImageView fourthImageView, @NonNull TextView firstTextView,
      @NonNull CompoundInternalSnackbarBinding snackbarInclude,
      @NonNull LinearLayout sixthLinearLayout, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull TextView eighthLabel,
      @NonNull TextView ninthLabel, @NonNull TextView tenthLabel,
      @NonNull TextView eleventhTextView, @NonNull TextView twelfthTextView,
      @NonNull TextView thirteenthTextView, @NonNull TextView fourteenthTextView,
      @NonNull TextView fifteenthTextView, @NonNull TextView sixteenthTextView,
      @NonNull TextView seventeenthTextView, @NonNull TextView eighteenthTextView,
      @NonNull TextView nineteenthTextView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstRelativeLayout = firstRelativeLayout;
    this.rightImage = rightImage;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.linearLayoutFour = linearLayoutFour;
    this.linearLayoutOne = linearLayoutOne;
    this.thirdLinearLayout = thirdLinearLayout;
    this.linearLayoutThree = linearLayoutThree;
    this.linearLayoutTwo = linearLayoutTwo;
    this.fifthLinearLayout = fifthLinearLayout;
    this.topImage = topImage;
    this.fourthImageView = fourthImageView;
    this.firstTextView = firstTextView;
    this.snackbarInclude = snackbarInclude;
    this.sixthLinearLayout = sixthLinearLayout;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.nineteenthTextView = nineteenthTextView;
  }

  /**
   * Overriding with the covariant ConstraintLayout return type lets callers use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraduationLoanDisbursementMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraduationLoanDisbursementMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent then only
    // supplies layout params, and inflate returns the layout's own root rather than the parent;
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.a, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before it is bound. If bind then throws for a missing id, the view
    // stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGraduationLoanDisbursementMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path with id still holding the id that failed. The block can only be
    // left by a break or by the return at its end.
    missingId: {
      id = R.id.d;
      // findChildViewById searches the views under rootView for the id. It returns null when the
      // inflated layout has no view with that id, and that null is what triggers the break.
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.h;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.i;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.l;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.m;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.o;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.p;
      RelativeLayout thirdRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRelativeLayout == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout linearLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFour == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.u;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.v;
      LottieAnimationView linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = R.id.w;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.x;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.z;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.A;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // The snackbar's root is fetched as a plain View, since only its id is needed here. The
      // views inside it are resolved by the nested bind below.
      id = R.id.B;
      View snackbarView = ViewBindings.findChildViewById(rootView, id);
      if (snackbarView == null) {
        break missingId;
      }
      // Unlike the other steps, a failure inside this nested bind does not go through missingId.
      // Whatever it throws propagates straight out of this method.
      CompoundInternalSnackbarBinding snackbarInclude =
          CompoundInternalSnackbarBinding.bind(snackbarView);

      id = R.id.D;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = R.id.G;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.I;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.K;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.M;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.N;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.P;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.Q;
      TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.R;
      TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.S;
      TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.T;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = R.id.V;
      TextView twelfthTextView = ViewBindings.findChildViewById(rootView, id);
      if (twelfthTextView == null) {
        break missingId;
      }

      id = R.id.W;
      TextView thirteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthTextView == null) {
        break missingId;
      }

      id = R.id.X;
      TextView fourteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthTextView == null) {
        break missingId;
      }

      id = R.id.Y;
      TextView fifteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthTextView == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView sixteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixteenthTextView == null) {
        break missingId;
      }

      id = R.id.a0;
      TextView seventeenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventeenthTextView == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView eighteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighteenthTextView == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView nineteenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (nineteenthTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded. The arguments must follow the
      // constructor's parameter order exactly. Many of them share a type, so swapping two
      // TextViews would still compile but would fill the wrong fields.
      return new ActivityGraduationLoanDisbursementMainBinding((ConstraintLayout) rootView,
          leftImage, primaryButton, secondaryButton, firstRelativeLayout, rightImage,
          secondRelativeLayout, thirdRelativeLayout, linearLayoutFour, linearLayoutOne,
          thirdLinearLayout, linearLayoutThree, linearLayoutTwo, fifthLinearLayout, topImage,
          fourthImageView, firstTextView, snackbarInclude, sixthLinearLayout, secondLabel,
          thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          eighthLabel, ninthLabel, tenthLabel, eleventhTextView, twelfthTextView,
          thirteenthTextView, fourteenthTextView, fifteenthTextView, sixteenthTextView,
          seventeenthTextView, eighteenthTextView, nineteenthTextView);
    }
    // This line is reached only through a break, so id holds the first id that failed.
    // getResourceName turns it into its full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding, which
    // keeps the guarantee that every field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
