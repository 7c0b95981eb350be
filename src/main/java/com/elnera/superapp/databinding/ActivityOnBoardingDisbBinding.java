/*
 * Binds the activity_on_boarding_disb layout to typed references for four numbered sets of content
 * block, image and next button, plus one RelativeLayout container. Both inflate methods end in
 * bind, and so does any caller that already has an inflated root. bind resolves every child by id
 * and only then calls the private constructor. A binding therefore exists only when all thirteen
 * children were found, and it holds nothing but those final view references.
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
 * Only bind can create an instance, because the constructor is private; each field is set once, so
 * a binding reflects the views present when bind ran.
 */
@Instrumented
public final class ActivityOnBoardingDisbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout disbOnboardingContent1;

  @NonNull
  public final LinearLayout disbOnboardingContent2;

  @NonNull
  public final LinearLayout disbOnboardingContent3;

  @NonNull
  public final LinearLayout disbOnboardingContent4;

  @NonNull
  public final AspectRatioImageCustomView disbOnboardingImage1;

  @NonNull
  public final AspectRatioImageCustomView disbOnboardingImage2;

  @NonNull
  public final AspectRatioImageCustomView disbOnboardingImage3;

  @NonNull
  public final AspectRatioImageCustomView disbOnboardingImage4;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final TextView nextButton3;

  @NonNull
  public final TextView nextButton4;

  @NonNull
  public final RelativeLayout relativeDisbOnboardingContent;

  /**
   * Parameter order must match the single call in bind; many parameters share a type, so swapping
   * two would still compile but wire the wrong views.
   */
  private ActivityOnBoardingDisbBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout disbOnboardingContent1, @NonNull LinearLayout disbOnboardingContent2,
      @NonNull LinearLayout disbOnboardingContent3, @NonNull LinearLayout disbOnboardingContent4,
      @NonNull AspectRatioImageCustomView disbOnboardingImage1,
      @NonNull AspectRatioImageCustomView disbOnboardingImage2,
      @NonNull AspectRatioImageCustomView disbOnboardingImage3,
      @NonNull AspectRatioImageCustomView disbOnboardingImage4, @NonNull TextView nextButton1,
      @NonNull TextView nextButton2, @NonNull TextView nextButton3, @NonNull TextView nextButton4,
      @NonNull RelativeLayout relativeDisbOnboardingContent) {
    this.rootView = rootView;
    this.disbOnboardingContent1 = disbOnboardingContent1;
    this.disbOnboardingContent2 = disbOnboardingContent2;
    this.disbOnboardingContent3 = disbOnboardingContent3;
    this.disbOnboardingContent4 = disbOnboardingContent4;
    this.disbOnboardingImage1 = disbOnboardingImage1;
    this.disbOnboardingImage2 = disbOnboardingImage2;
    this.disbOnboardingImage3 = disbOnboardingImage3;
    this.disbOnboardingImage4 = disbOnboardingImage4;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.nextButton3 = nextButton3;
    this.nextButton4 = nextButton4;
    this.relativeDisbOnboardingContent = relativeDisbOnboardingContent;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; the object is the same root that
   * bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against a container; the caller
   * must add getRoot() to a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityOnBoardingDisbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView dereferences it; a
   * null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static ActivityOnBoardingDisbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs,
    // while the parent still supplies layout params; attaching is left to the flag.
    View root = inflater.inflate(R.layout.activity_on_boarding_disb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, but the root itself must be a ConstraintLayout
   * or the final cast throws ClassCastException. Each assignment also casts implicitly to the
   * local's type, so an id on a view of another class throws ClassCastException before reaching
   * its null check.
   */
  @NonNull
  public static ActivityOnBoardingDisbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id lives outside the labeled block so it is still in scope after a break; code past the
    // block runs only through a break, since the block otherwise ends in return.
    missingId: {
      id = R.id.disb_onboarding_content_1;
      LinearLayout disbOnboardingContent1 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingContent1 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_content_2;
      LinearLayout disbOnboardingContent2 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingContent2 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_content_3;
      LinearLayout disbOnboardingContent3 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingContent3 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_content_4;
      LinearLayout disbOnboardingContent4 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingContent4 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_image_1;
      AspectRatioImageCustomView disbOnboardingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingImage1 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_image_2;
      AspectRatioImageCustomView disbOnboardingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingImage2 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_image_3;
      AspectRatioImageCustomView disbOnboardingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingImage3 == null) {
        break missingId;
      }

      id = R.id.disb_onboarding_image_4;
      AspectRatioImageCustomView disbOnboardingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (disbOnboardingImage4 == null) {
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

      id = R.id.relative_disb_onboarding_content;
      RelativeLayout relativeDisbOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeDisbOnboardingContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups were non-null, which is what backs the @NonNull on
      // every field.
      return new ActivityOnBoardingDisbBinding((ConstraintLayout) rootView, disbOnboardingContent1,
          disbOnboardingContent2, disbOnboardingContent3, disbOnboardingContent4,
          disbOnboardingImage1, disbOnboardingImage2, disbOnboardingImage3, disbOnboardingImage4,
          nextButton1, nextButton2, nextButton3, nextButton4, relativeDisbOnboardingContent);
    }
    // Example: if the four content blocks are found but disb_onboarding_image_1 is absent, id
    // still holds that id and getResourceName yields a name of the form
    // package:id/disb_onboarding_image_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
