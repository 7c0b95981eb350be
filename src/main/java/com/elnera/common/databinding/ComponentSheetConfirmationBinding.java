/*
 * Binds a confirmation sheet layout, whose root is a LinearLayout, to typed references for two
 * FunDsButton views, an ImageView and two TextViews. inflate builds the view tree and passes its
 * root to bind. bind looks up each child by id in a fixed order, then either returns a binding
 * holding all of them or throws on the first one missing. getRoot returns the same root that bind
 * received, so callers show that view and reach its children through the public fields.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ComponentSheetConfirmationBinding implements ViewBinding {
  /**
   * The view returned from {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunDsButton confirmButton;

  @NonNull
  public final FunDsButton cancelButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private ComponentSheetConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull FunDsButton confirmButton, @NonNull FunDsButton cancelButton,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSheetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step, so when attachToParent is true parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSheetConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent;
    // if confirmButton is found but cancelButton is missing, id is R.id.M and the message names
    // that resource.
    missingId: {
      id = R.id.F;
      FunDsButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.M;
      FunDsButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.Y0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a missing child is reported before
      // a root that is not a LinearLayout fails with ClassCastException.
      return new ComponentSheetConfirmationBinding((LinearLayout) rootView, confirmButton,
          cancelButton, icon, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
