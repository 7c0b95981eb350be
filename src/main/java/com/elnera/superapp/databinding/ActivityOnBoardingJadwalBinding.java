/*
 * Gives typed access to the activity_on_boarding_jadwal layout's four numbered groups, each with a
 * content LinearLayout, an AspectRatioImageCustomView and a next TextView, plus a RelativeLayout
 * container. The two inflate overloads produce a root view and pass it to bind, and bind can also
 * be called directly on an existing root. bind checks all thirteen children before building the
 * object through the private constructor. As a result, any instance has every field filled.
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
 * Instances come only from bind; the final fields are assigned once in the constructor and never
 * reassigned.
 */
@Instrumented
public final class ActivityOnBoardingJadwalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout jadwalOnboardingContent1;

  @NonNull
  public final LinearLayout jadwalOnboardingContent2;

  @NonNull
  public final LinearLayout jadwalOnboardingContent3;

  @NonNull
  public final LinearLayout jadwalOnboardingContent4;

  @NonNull
  public final AspectRatioImageCustomView jadwalOnboardingImage1;

  @NonNull
  public final AspectRatioImageCustomView jadwalOnboardingImage2;

  @NonNull
  public final AspectRatioImageCustomView jadwalOnboardingImage3;

  @NonNull
  public final AspectRatioImageCustomView jadwalOnboardingImage4;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final TextView nextButton3;

  @NonNull
  public final TextView nextButton4;

  @NonNull
  public final RelativeLayout relativeJadwalOnboardingContent;

  /**
   * Arguments arrive in the order bind passes them; since the four content, image and button
   * parameters each share a type, a reordering here would compile and silently mismatch views.
   */
  private ActivityOnBoardingJadwalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout jadwalOnboardingContent1,
      @NonNull LinearLayout jadwalOnboardingContent2,
      @NonNull LinearLayout jadwalOnboardingContent3,
      @NonNull LinearLayout jadwalOnboardingContent4,
      @NonNull AspectRatioImageCustomView jadwalOnboardingImage1,
      @NonNull AspectRatioImageCustomView jadwalOnboardingImage2,
      @NonNull AspectRatioImageCustomView jadwalOnboardingImage3,
      @NonNull AspectRatioImageCustomView jadwalOnboardingImage4, @NonNull TextView nextButton1,
      @NonNull TextView nextButton2, @NonNull TextView nextButton3, @NonNull TextView nextButton4,
      @NonNull RelativeLayout relativeJadwalOnboardingContent) {
    this.rootView = rootView;
    this.jadwalOnboardingContent1 = jadwalOnboardingContent1;
    this.jadwalOnboardingContent2 = jadwalOnboardingContent2;
    this.jadwalOnboardingContent3 = jadwalOnboardingContent3;
    this.jadwalOnboardingContent4 = jadwalOnboardingContent4;
    this.jadwalOnboardingImage1 = jadwalOnboardingImage1;
    this.jadwalOnboardingImage2 = jadwalOnboardingImage2;
    this.jadwalOnboardingImage3 = jadwalOnboardingImage3;
    this.jadwalOnboardingImage4 = jadwalOnboardingImage4;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.nextButton3 = nextButton3;
    this.nextButton4 = nextButton4;
    this.relativeJadwalOnboardingContent = relativeJadwalOnboardingContent;
  }

  /**
   * Returns the root as ConstraintLayout instead of plain View, the same object bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): nothing is attached, and without a parent the
   * root's layout params stay unresolved until the caller places getRoot() somewhere.
   */
  @NonNull
  public static ActivityOnBoardingJadwalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it; the
   * parent is otherwise only used for layout params during inflation.
   */
  @NonNull
  public static ActivityOnBoardingJadwalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the inflated root itself, which is the view bind
    // must search; with true it would return the parent.
    View root = inflater.inflate(R.layout.activity_on_boarding_jadwal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException. A
   * found view of the wrong class also throws ClassCastException at its assignment, before the
   * null check.
   */
  @NonNull
  public static ActivityOnBoardingJadwalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Declaring id before the label keeps the last attempted id readable after break.
    missingId: {
      id = R.id.jadwal_onboarding_content_1;
      LinearLayout jadwalOnboardingContent1 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingContent1 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_content_2;
      LinearLayout jadwalOnboardingContent2 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingContent2 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_content_3;
      LinearLayout jadwalOnboardingContent3 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingContent3 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_content_4;
      LinearLayout jadwalOnboardingContent4 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingContent4 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_image_1;
      AspectRatioImageCustomView jadwalOnboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingImage1 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_image_2;
      AspectRatioImageCustomView jadwalOnboardingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingImage2 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_image_3;
      AspectRatioImageCustomView jadwalOnboardingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingImage3 == null) {
        break missingId;
      }

      id = R.id.jadwal_onboarding_image_4;
      AspectRatioImageCustomView jadwalOnboardingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (jadwalOnboardingImage4 == null) {
        break missingId;
      }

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

      id = R.id.next_button_4;
      TextView nextButton4 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton4 == null) {
        break missingId;
      }

      id = R.id.relative_jadwal_onboarding_content;
      RelativeLayout relativeJadwalOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeJadwalOnboardingContent == null) {
        break missingId;
      }

      // Only reachable when none of the thirteen lookups broke out, so no argument here is null.
      return new ActivityOnBoardingJadwalBinding((ConstraintLayout) rootView, jadwalOnboardingContent1,
          jadwalOnboardingContent2, jadwalOnboardingContent3, jadwalOnboardingContent4,
          jadwalOnboardingImage1, jadwalOnboardingImage2, jadwalOnboardingImage3,
          jadwalOnboardingImage4, nextButton1, nextButton2, nextButton3, nextButton4,
          relativeJadwalOnboardingContent);
    }
    // Example: with jadwal_onboarding_content_1 present and jadwal_onboarding_content_2 missing,
    // the break leaves id at content_2 and the name resolves to a form like
    // package:id/jadwal_onboarding_content_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException whose message carries the resource name,
    // naming the exact layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
