/*
 * Holds typed references to a snackbar layout whose RelativeLayout root holds an error icon and a
 * message TextView. bind takes an existing view, finds error_icon, casts the root as
 * contentLayout, then finds error_message_text, throwing NullPointerException naming the first
 * missing ID. No inflate method is declared, so callers must supply a view that is already built.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SnackbarTopErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView messageText;

  private SnackbarTopErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarTopErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.error_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a missing error_icon is reported as a missing ID,
      // but with the icon present a root of another type throws ClassCastException before the
      // message text is checked.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.error_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SnackbarTopErrorBinding((RelativeLayout) rootView, iconImage, contentLayout,
          messageText);
    }
    // If error_icon is present and error_message_text is missing, id is R.id.error_message_text
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
