/*
 * Keeps direct references to the views of the activity_soskomlap_create layout, so callers need no
 * repeated lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind finds each required child by id and throws on the first one it cannot find; otherwise it
 * hands every view to the private constructor. After construction nothing changes: callers reach
 * the root through getRoot and the children through the public fields.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each public view field is non-null because bind calls the constructor only after all ten child
 * lookups have returned a view; the root stays private and is read through getRoot.
 */
@Instrumented
public final class ActivitySoskomlapCreateBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores the references and does no checks of its own.
   */
  private ActivitySoskomlapCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull AppBarLayout appBar,
      @NonNull Spinner spinner, @NonNull Toolbar toolbar, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull TextView quaternaryText) {
    this.rootView = rootView;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.appBar = appBar;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent, while
    // false keeps the root detached so that the attach below happens only on request; with
    // attachToParent true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_soskomlap_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapCreateBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // Lookups run in a fixed order and leave the block at the first null, so only one id is
    // reported: if first_input and spinner are both absent, id still holds R.id.first_input at the
    // break and the message names first_input.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.first_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.quaternary_text;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivitySoskomlapCreateBinding((ConstraintLayout) rootView, button, firstInput,
          secondInput, appBar, spinner, toolbar, primaryText, secondaryText, tertiaryText,
          quaternaryText);
    }
    // Reached only through a break, so it runs only when a view is missing; getResourceName turns
    // the numeric id into its full package, type and entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
