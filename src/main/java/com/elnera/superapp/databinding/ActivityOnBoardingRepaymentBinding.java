/*
 * Maps the activity_on_boarding_repayment layout onto typed fields for three next buttons, a
 * RelativeLayout container, and three numbered content blocks and images. Both inflate overloads
 * inflate the layout and pass the root to bind. bind can also be called on a root inflated
 * elsewhere. bind looks up all ten children, throws on the first one missing, and otherwise builds
 * the binding through the private constructor.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.superapp.ui.onboarding.AspectRatioImageCustomView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so every field is set
 * from a completed lookup.
 */
@Instrumented
public final class ActivityOnBoardingRepaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final TextView nextButton3;

  @NonNull
  public final RelativeLayout relativeRepaymentOnboardingContent;

  @NonNull
  public final LinearLayout repaymentOnboardingContent1;

  @NonNull
  public final LinearLayout repaymentOnboardingContent2;

  @NonNull
  public final LinearLayout repaymentOnboardingContent3;

  @NonNull
  public final AspectRatioImageCustomView repaymentOnboardingImage1;

  @NonNull
  public final AspectRatioImageCustomView repaymentOnboardingImage2;

  @NonNull
  public final AspectRatioImageCustomView repaymentOnboardingImage3;

  /**
   * Parameter order follows the arguments bind passes, not any layout order; swapping same-typed
   * parameters would compile and bind the wrong views.
   */
  private ActivityOnBoardingRepaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton1, @NonNull TextView nextButton2, @NonNull TextView nextButton3,
      @NonNull RelativeLayout relativeRepaymentOnboardingContent,
      @NonNull LinearLayout repaymentOnboardingContent1,
      @NonNull LinearLayout repaymentOnboardingContent2,
      @NonNull LinearLayout repaymentOnboardingContent3,
      @NonNull AspectRatioImageCustomView repaymentOnboardingImage1,
      @NonNull AspectRatioImageCustomView repaymentOnboardingImage2,
      @NonNull AspectRatioImageCustomView repaymentOnboardingImage3) {
    this.rootView = rootView;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.nextButton3 = nextButton3;
    this.relativeRepaymentOnboardingContent = relativeRepaymentOnboardingContent;
    this.repaymentOnboardingContent1 = repaymentOnboardingContent1;
    this.repaymentOnboardingContent2 = repaymentOnboardingContent2;
    this.repaymentOnboardingContent3 = repaymentOnboardingContent3;
    this.repaymentOnboardingImage1 = repaymentOnboardingImage1;
    this.repaymentOnboardingImage2 = repaymentOnboardingImage2;
    this.repaymentOnboardingImage3 = repaymentOnboardingImage3;
  }

  /**
   * Returns the root typed as ConstraintLayout, the view bind was handed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is attached nowhere and the caller must place
   * getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityOnBoardingRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent fails at parent.addView, so that combination
   * needs a real parent.
   */
  @NonNull
  public static ActivityOnBoardingRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; attaching, if wanted,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_on_boarding_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the return's cast throws ClassCastException. The
   * next_button ids also appear in other onboarding layouts; lookups here stay inside this root,
   * so those shared ids do not collide.
   */
  @NonNull
  public static ActivityOnBoardingRepaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // After a break, id still names the lookup that failed, because it is declared outside the
    // block.
    missingId: {
      // Buttons are checked first, so when several views are missing the error names a button
      // before any content block or image.
      id = R.id.next_button_1;
      TextView nextButton1 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton1 == null) {
        break missingId;
      }

      id = R.id.next_button_2;
      TextView nextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton2 == null) {
        break missingId;
      }

      id = R.id.next_button_3;
      TextView nextButton3 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton3 == null) {
        break missingId;
      }

      id = R.id.relative_repayment_onboarding_content;
      RelativeLayout relativeRepaymentOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeRepaymentOnboardingContent == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_content_1;
      LinearLayout repaymentOnboardingContent1 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingContent1 == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_content_2;
      LinearLayout repaymentOnboardingContent2 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingContent2 == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_content_3;
      LinearLayout repaymentOnboardingContent3 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingContent3 == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_image_1;
      AspectRatioImageCustomView repaymentOnboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingImage1 == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_image_2;
      AspectRatioImageCustomView repaymentOnboardingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingImage2 == null) {
        break missingId;
      }

      id = R.id.repayment_onboarding_image_3;
      AspectRatioImageCustomView repaymentOnboardingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (repaymentOnboardingImage3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityOnBoardingRepaymentBinding((ConstraintLayout) rootView, nextButton1,
          nextButton2, nextButton3, relativeRepaymentOnboardingContent, repaymentOnboardingContent1,
          repaymentOnboardingContent2, repaymentOnboardingContent3, repaymentOnboardingImage1,
          repaymentOnboardingImage2, repaymentOnboardingImage3);
    }
    // Example: if next_button_1 is found but next_button_2 is not, id stays at next_button_2 and
    // the message ends with a name of the form package:id/next_button_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
