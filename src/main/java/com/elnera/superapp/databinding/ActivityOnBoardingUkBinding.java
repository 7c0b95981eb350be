/*
 * Gives typed references into the activity_on_boarding_uk layout: three next buttons, a
 * RelativeLayout container, and three numbered content LinearLayouts with matching images. Whether
 * the root comes from an inflate overload or from a caller, it goes through bind. bind resolves
 * all ten children and calls the private constructor only when none is missing.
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
 * bind is the sole creator; fields are final and assigned once.
 */
@Instrumented
public final class ActivityOnBoardingUkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final TextView nextButton3;

  @NonNull
  public final RelativeLayout relativeUkOnboardingContent;

  @NonNull
  public final LinearLayout ukOnboardingContent1;

  @NonNull
  public final LinearLayout ukOnboardingContent2;

  @NonNull
  public final LinearLayout ukOnboardingContent3;

  @NonNull
  public final AspectRatioImageCustomView ukOnboardingImage1;

  @NonNull
  public final AspectRatioImageCustomView ukOnboardingImage2;

  @NonNull
  public final AspectRatioImageCustomView ukOnboardingImage3;

  /**
   * Must receive views in the order bind supplies them; same-typed parameters would accept a swap
   * without a compile error.
   */
  private ActivityOnBoardingUkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton1, @NonNull TextView nextButton2, @NonNull TextView nextButton3,
      @NonNull RelativeLayout relativeUkOnboardingContent,
      @NonNull LinearLayout ukOnboardingContent1, @NonNull LinearLayout ukOnboardingContent2,
      @NonNull LinearLayout ukOnboardingContent3,
      @NonNull AspectRatioImageCustomView ukOnboardingImage1,
      @NonNull AspectRatioImageCustomView ukOnboardingImage2,
      @NonNull AspectRatioImageCustomView ukOnboardingImage3) {
    this.rootView = rootView;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.nextButton3 = nextButton3;
    this.relativeUkOnboardingContent = relativeUkOnboardingContent;
    this.ukOnboardingContent1 = ukOnboardingContent1;
    this.ukOnboardingContent2 = ukOnboardingContent2;
    this.ukOnboardingContent3 = ukOnboardingContent3;
    this.ukOnboardingImage1 = ukOnboardingImage1;
    this.ukOnboardingImage2 = ukOnboardingImage2;
    this.ukOnboardingImage3 = ukOnboardingImage3;
  }

  /**
   * The root is typed ConstraintLayout; it is the object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityOnBoardingUkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for the addView call; false leaves attaching to
   * the caller.
   */
  @NonNull
  public static ActivityOnBoardingUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_on_boarding_uk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout or a found id sits on a view
   * of another class. Lookups search this root's subtree only, so next_button ids shared with
   * other layouts are resolved here.
   */
  @NonNull
  public static ActivityOnBoardingUkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the block, so it still holds the failed lookup after a break.
    missingId: {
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

      id = R.id.relative_uk_onboarding_content;
      RelativeLayout relativeUkOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeUkOnboardingContent == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_content_1;
      LinearLayout ukOnboardingContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingContent1 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_content_2;
      LinearLayout ukOnboardingContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingContent2 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_content_3;
      LinearLayout ukOnboardingContent3 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingContent3 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_image_1;
      AspectRatioImageCustomView ukOnboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingImage1 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_image_2;
      AspectRatioImageCustomView ukOnboardingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingImage2 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_image_3;
      AspectRatioImageCustomView ukOnboardingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ukOnboardingImage3 == null) {
        break missingId;
      }

      // Every one of the ten references is non-null here.
      return new ActivityOnBoardingUkBinding((ConstraintLayout) rootView, nextButton1, nextButton2,
          nextButton3, relativeUkOnboardingContent, ukOnboardingContent1, ukOnboardingContent2,
          ukOnboardingContent3, ukOnboardingImage1, ukOnboardingImage2, ukOnboardingImage3);
    }
    // Example: if all buttons, the container and uk_onboarding_content_1 exist but
    // uk_onboarding_content_2 does not, the message ends with a name of the form
    // package:id/uk_onboarding_content_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
