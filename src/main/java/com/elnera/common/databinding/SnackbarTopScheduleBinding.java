/*
 * Holds typed references to a snackbar layout whose RelativeLayout root holds a schedule icon and
 * a message TextView. bind takes an existing view, finds schedule_icon, casts the root as
 * contentLayout, then finds schedule_message_text, throwing NullPointerException naming the first
 * missing ID. No inflate method is declared, so callers must pass a view that is already built.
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
public final class SnackbarTopScheduleBinding implements ViewBinding {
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

  private SnackbarTopScheduleBinding(@NonNull RelativeLayout rootView,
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
  public static SnackbarTopScheduleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.schedule_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Placed between the lookups, this cast throws ClassCastException for a non-RelativeLayout
      // root only once schedule_icon has been found; a missing icon is reported first as a missing
      // ID.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.schedule_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SnackbarTopScheduleBinding((RelativeLayout) rootView, iconImage, contentLayout,
          messageText);
    }
    // id names whichever lookup failed; with both IDs missing, the search stops at schedule_icon,
    // so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
