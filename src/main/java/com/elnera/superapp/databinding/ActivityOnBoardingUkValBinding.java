/*
 * Gives typed access to the views of the UK validation on-boarding layout: three text-view
 * buttons, a relative container, three linear content blocks and three aspect-ratio images.
 * Callers either inflate the layout, which then runs bind on the new root, or pass an existing
 * root to bind. bind checks the ten children one at a time in a fixed order and builds an instance
 * only after every check passes, so every public field of a returned binding is non-null and is
 * set once.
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

@Instrumented
public final class ActivityOnBoardingUkValBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after all ten lookups
   * pass, so a root of another type fails with ClassCastException at the very end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final TextView nextButton3;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final LinearLayout content3;

  @NonNull
  public final AspectRatioImageCustomView image1;

  @NonNull
  public final AspectRatioImageCustomView image2;

  @NonNull
  public final AspectRatioImageCustomView image3;

  /**
   * Private, so instances come only from bind, which passes in views it has already null-checked;
   * the argument order must match the field order below.
   */
  private ActivityOnBoardingUkValBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton1, @NonNull TextView nextButton2, @NonNull TextView nextButton3,
      @NonNull RelativeLayout relativeContent, @NonNull LinearLayout content1,
      @NonNull LinearLayout content2, @NonNull LinearLayout content3,
      @NonNull AspectRatioImageCustomView image1, @NonNull AspectRatioImageCustomView image2,
      @NonNull AspectRatioImageCustomView image3) {
    this.rootView = rootView;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.nextButton3 = nextButton3;
    this.relativeContent = relativeContent;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingUkValBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // those attributes apply only once a caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingUkValBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; the parent, if any, is still used for layout params, and attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_on_boarding_uk_val, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingUkValBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting: if next_button_3 and the second content block are both
      // absent, the lookups stop at next_button_3, and only that id appears in the exception.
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

      // Like every lookup here, the view found is cast to the declared type, so a view with this
      // id but a different class raises ClassCastException instead of the missing-view exception.
      id = R.id.relative_uk_val_onboarding_content;
      RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_content_1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_content_2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_content_3;
      LinearLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_image_1;
      AspectRatioImageCustomView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_image_2;
      AspectRatioImageCustomView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.uk_val_onboarding_image_3;
      AspectRatioImageCustomView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views, which is what makes the constructor's
      // non-null parameters hold.
      return new ActivityOnBoardingUkValBinding((ConstraintLayout) rootView, nextButton1,
          nextButton2, nextButton3, relativeContent, content1, content2, content3, image1, image2,
          image3);
    }
    // id still holds the last id tried, and getResourceName turns it into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
