/*
 * Binds a ConstraintLayout that holds an input EditText with label and hint TextViews. inflate
 * builds the layout and passes it to bind, which looks up the three views in that order and throws
 * NullPointerException naming the first missing id. Because the constructor is private, those two
 * factories are the only way to get an instance.
 */
package com.elnera.ukpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView hint;

  private CompoundSelectBinding(@NonNull ConstraintLayout root, @NonNull EditText input,
      @NonNull TextView label, @NonNull TextView hint) {
    this.root = root;
    this.input = input;
    this.label = label;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompoundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply layout params, while
    // attaching is left to the caller's flag. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a break leaves the failing one in place; a missing
    // hint leaves id at R.id.A0 for the message.
    missingId: {
      id = R.id.s;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.A0;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new CompoundSelectBinding((ConstraintLayout) rootView, input, label, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
