/*
 * Binds a card-shaped view whose root MaterialCardView also serves as the card field, with two
 * icons and a text inside it. bind takes an already built view, finds the first icon, then the
 * second icon and the text, and throws a NullPointerException naming the first missing id. The
 * card is not looked up by id because findChildViewById only searches the root's descendants,
 * never the root itself.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ButtonNearestAgentAfinBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView text;

  private ButtonNearestAgentAfinBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icon, @NonNull MaterialCardView card, @NonNull ImageView secondIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.secondIcon = secondIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonNearestAgentAfinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view itself is the card
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.L0;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.V1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The earlier cast already throws ClassCastException if the root is not a MaterialCardView.
      // Here both casts refer to the same object, so getRoot() and the card field return the same
      // view.
      return new ButtonNearestAgentAfinBinding((MaterialCardView) rootView, icon, card, secondIcon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
