/*
 * Binds an already inflated snackbar view and exposes its action container and text; it offers
 * only bind, which ItemAttendanceBinding calls on the view it finds under R.id.snackbar. bind
 * throws a NullPointerException naming snackbar_action or snackbar_text, whichever is first found
 * missing.
 */
package com.elnera.superapppublic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapppublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundInternalSnackbarBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final LinearLayout snackbarAction;

  @NonNull public final TextView snackbarText;

  private CompoundInternalSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout snackbarAction,
      @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.snackbarAction = snackbarAction;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundInternalSnackbarBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as contentLayout, so both fields and getRoot refer to one LinearLayout. A
      // root of another type throws ClassCastException before any id lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.snackbar_action;
      LinearLayout snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new CompoundInternalSnackbarBinding((LinearLayout) rootView, contentLayout,
          snackbarAction, snackbarText);
    }
    // Reached only after a break, when id still holds the lookup that failed, because each id is
    // set just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
