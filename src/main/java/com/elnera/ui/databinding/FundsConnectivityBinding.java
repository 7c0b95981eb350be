/*
 * Gives typed access to a connectivity card with a retry button, a status icon and two texts.
 * There is only a bind method, so callers must inflate or otherwise obtain the card view
 * themselves and pass it in. bind checks four children in a fixed order and throws a
 * NullPointerException naming the first one missing.
 */
package com.elnera.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsConnectivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Private, so an instance exists only after bind has found all four children.
   */
  private FundsConnectivityBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton retryButton, @NonNull ImageView statusIcon,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsConnectivityBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so that a failure message can name it.
    int id;
    // A missing view breaks out here, skipping the constructor call.
    missingId: {
      id = R.id.l;
      // This lookup also type-checks: a view with this ID that is not an AppCompatButton fails
      // with a ClassCastException.
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.F;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D0;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting the root requires the view passed in to be a MaterialCardView.
      return new FundsConnectivityBinding((MaterialCardView) rootView, retryButton, statusIcon,
          titleText, messageText);
    }
    // Example: if only the third lookup fails, id holds the third ID and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
