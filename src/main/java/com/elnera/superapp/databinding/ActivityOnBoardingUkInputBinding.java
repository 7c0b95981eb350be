/*
 * Gives typed access to the views of the UK input on-boarding layout: two text-view buttons, a
 * relative container, two linear content blocks and two aspect-ratio images. Callers either
 * inflate the layout, which then runs bind on the new root, or pass a root that is already
 * inflated straight to bind. bind looks up all seven children by id in a fixed order and builds an
 * instance only once every one is found, so no field of a returned binding is null.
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
public final class ActivityOnBoardingUkInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout only after all seven
   * lookups succeed, so a root of another type gets past every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton1;

  @NonNull
  public final TextView nextButton2;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final AspectRatioImageCustomView image1;

  @NonNull
  public final AspectRatioImageCustomView image2;

  /**
   * Private, so bind is the only way to get an instance; it only stores views that bind has
   * already checked for null.
   */
  private ActivityOnBoardingUkInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton1, @NonNull TextView nextButton2,
      @NonNull RelativeLayout relativeContent, @NonNull LinearLayout content1,
      @NonNull LinearLayout content2, @NonNull AspectRatioImageCustomView image1,
      @NonNull AspectRatioImageCustomView image2) {
    this.rootView = rootView;
    this.nextButton1 = nextButton1;
    this.nextButton2 = nextButton2;
    this.relativeContent = relativeContent;
    this.content1 = content1;
    this.content2 = content2;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingUkInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes take effect only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingUkInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the call returns the layout root and
    // not the parent, while the parent still supplies the root's layout params; attaching happens
    // by hand below, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_on_boarding_uk_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingUkInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.next_button_1;
      // The search covers the views under rootView, and the result is cast to the field type, so a
      // view with this id but a different class fails with ClassCastException.
      TextView nextButton1 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton1 == null) {
        break missingId;
      }

      id = R.id.next_button_2;
      TextView nextButton2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButton2 == null) {
        break missingId;
      }

      id = R.id.relative_uk_onboarding_input_content;
      RelativeLayout relativeContent = ViewBindings.findChildViewById(rootView, id);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_input_content_1;
      LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_input_content_2;
      LinearLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_input_image_1;
      AspectRatioImageCustomView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.uk_onboarding_input_image_2;
      AspectRatioImageCustomView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      return new ActivityOnBoardingUkInputBinding((ConstraintLayout) rootView, nextButton1,
          nextButton2, relativeContent, content1, content2, image1, image2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so if only image 2 is
    // absent the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
