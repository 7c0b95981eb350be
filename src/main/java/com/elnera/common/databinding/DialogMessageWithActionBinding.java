/*
 * Binds a two-button message dialog, rooted in a ConstraintLayout, to its confirm and cancel
 * Buttons, its title and message TextViews and a divider View. inflate builds the tree, adds it to
 * parent only on request, and delegates to bind. bind looks up the five children in the order
 * confirm, cancel, title, message, divider, and stops at the first missing one, whose resource
 * name goes into the thrown NullPointerException. Otherwise it returns a binding holding all five
 * plus the root.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogMessageWithActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  private DialogMessageWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull View divider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the view is attached by the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageWithActionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Because id is set before each search, a dialog lacking only the divider breaks out with id
    // equal to R.id.O2.
    missingId: {
      id = R.id.z;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.C;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.j2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.O2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, so a wrong root type surfaces as
      // ClassCastException only after all children are found.
      return new DialogMessageWithActionBinding((ConstraintLayout) rootView, confirmButton,
          cancelButton, titleText, messageText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
