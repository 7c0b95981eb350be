/*
 * Wraps an app-bar layout rooted at a ConstraintLayout, exposing a frame container, a back title,
 * a logo and a subtitle. Only bind is provided, so callers must supply an already inflated root.
 * bind finds the four children in a fixed order and throws, naming the first absent id.
 */
package com.elnera.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsAppbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView subtitleText;

  private FundsAppbarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView backTitle, @NonNull ImageView logo, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.container = container;
    this.backTitle = backTitle;
    this.logo = logo;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsAppbarBinding bind(@NonNull View rootView) {
    // The order is e, C, R, r0. If several views are absent, only the first in this order is
    // reported, because the block exits at the first null.
    int id = R.id.e;
    missingId: {
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.C;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting here means a root that is not a ConstraintLayout fails with ClassCastException,
      // and only after all four children are found.
      return new FundsAppbarBinding((ConstraintLayout) rootView, container, backTitle, logo,
          subtitleText);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
