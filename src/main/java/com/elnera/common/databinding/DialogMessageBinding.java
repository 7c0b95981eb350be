/*
 * Binds a message dialog layout, rooted in a ConstraintLayout, to one Button and two TextViews.
 * inflate creates the view tree, optionally adds it to parent, and passes the root to bind. bind
 * finds the three children by id in order and returns them with the root, or throws a
 * NullPointerException naming the first id it cannot find.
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
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the view
    // twice; a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the id just searched.
    missingId: {
      id = R.id.q;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all three children are found.
      return new DialogMessageBinding((ConstraintLayout) rootView, button, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
