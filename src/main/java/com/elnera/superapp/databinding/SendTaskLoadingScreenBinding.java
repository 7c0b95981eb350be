/*
 * Binds a loading screen whose root is a ConstraintLayout holding a LinearLayout, a Lottie
 * animation view and a custom progress view. Callers pass in an already inflated root. bind looks
 * up the three children in order and either returns a binding with all of them set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnera.superapp.custom.ProgressWithTextShadowDark;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SendTaskLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ProgressWithTextShadowDark progressBar;

  private SendTaskLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearAnimation, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ProgressWithTextShadowDark progressBar) {
    this.rootView = rootView;
    this.linearAnimation = linearAnimation;
    this.loadingAnimation = loadingAnimation;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does no inflation; the given root must already contain all three children.
   */
  @NonNull
  public static SendTaskLoadingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These ids use snake_case (linear_animation, loading_animation) while the fields use
      // camelCase; only progressBar is spelled the same in both.
      id = R.id.linear_animation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressWithTextShadowDark progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SendTaskLoadingScreenBinding((ConstraintLayout) rootView, linearAnimation,
          loadingAnimation, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
