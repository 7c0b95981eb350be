/*
 * Gives typed access to the views of a check-in card whose root is a ConstraintLayout. inflate
 * creates the view tree from the layout resource and hands it to bind, while bind can also wrap a
 * view the caller already has. bind finds ten child views in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so the public fields are never null.
 * The instance keeps its references for as long as it is held and always returns the same root.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.elnera.ui.component.badge.FunDsBadge;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsCheckInCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunDsBadge badge;

  @NonNull
  public final FunDsButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  /**
   * Private, so only bind creates instances, once every child has been found.
   */
  private FundsCheckInCardBinding(@NonNull ConstraintLayout rootView, @NonNull FunDsBadge badge,
      @NonNull FunDsButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.badge = badge;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.loadingSpinner = loadingSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsCheckInCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached here, so the attach below
    // is the only place that adds it.
    View root = inflater.inflate(R.layout.h, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsCheckInCardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so that the error path can report it.
    int id;
    // Each null lookup breaks out of this block to the exception below, so later lookups are never
    // tried.
    missingId: {
      id = R.id.b;
      // A view with this ID but a different class ends in a ClassCastException, not in the
      // missing-view error.
      FunDsBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.d;
      FunDsButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.o;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.W;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.g0;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.u0;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.B0;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.C0;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FundsCheckInCardBinding((ConstraintLayout) rootView, badge, actionButton,
          contentLayout, leadingIcon, trailingIcon, loadingSpinner, titleText, subtitleText,
          statusText, detailText);
    }
    // Resolves the failed ID to its resource name, so the message points at the exact view; if the
    // ID itself is unknown, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
