/*
 * Gives typed access to a scrolling message screen with two buttons, an icon and two texts.
 * inflate builds R.layout.activityFundsMessage and hands the root to bind. bind looks up the five
 * children in order and wraps them with the root; a missing child aborts with a
 * NullPointerException naming its id. The one-argument inflate uses no parent and does not attach.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityFundsMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FunDSButtonView primaryButton;

  @NonNull
  public final FunDSButtonView secondaryButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  private ActivityFundsMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull FunDSButtonView primaryButton, @NonNull FunDSButtonView secondaryButton,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsMessageBinding bind(@NonNull View rootView) {
    // Lookups run in the order h, j, G, z0, L0, and id is updated before each one, so if both
    // buttons are absent the message names R.id.h, the first one checked.
    int id = R.id.h;
    missingId: {
      FunDSButtonView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.j;
      FunDSButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.G;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.z0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L0;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException here.
      return new ActivityFundsMessageBinding((NestedScrollView) rootView, primaryButton,
          secondaryButton, icon, titleText, messageText);
    }

    // Reached only through a break; this turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFundsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters.
    // Attaching is done below by hand, so bind always receives the inflated layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activityFundsMessage, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
