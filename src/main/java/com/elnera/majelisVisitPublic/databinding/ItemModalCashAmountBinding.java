/*
 * Binds a ConstraintLayout item that combines a text input field, its enclosing input layout, a
 * label, a container and three text views, so callers reach each one through a typed field.
 * inflate loads layout resource j and delegates to bind, which looks up the seven children in a
 * fixed order. The first missing child aborts binding with a NullPointerException that names its
 * id. Otherwise, every field is set once in the private constructor and never changes.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.majelisVisitPublic.R;
import com.elnera.ui.component.label.FunDsLabel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for a modal item holding a TextInputEditText, a TextInputLayout, a labelDpd and three text
 * views, all required.
 */
@Instrumented
public final class ItemModalCashAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * The edit text is looked up separately from inputLayout, so both must exist under their own ids
   * (G and w0).
   */
  @NonNull
  public final TextInputEditText etCashAmount;

  @NonNull
  public final FunDsLabel labelDpd;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private ItemModalCashAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextInputEditText etCashAmount, @NonNull FunDsLabel labelDpd,
      @NonNull TextInputLayout inputLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.container = container;
    this.etCashAmount = etCashAmount;
    this.labelDpd = labelDpd;
    this.inputLayout = inputLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModalCashAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params. If
    // attachToParent is true, parent must be non-null, because it is dereferenced next.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModalCashAmountBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break keeps id on the lookup that failed; only the return inside it
    // avoids the throw below.
    missingId: {
      id = R.id.t;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.G;
      // All lookups search from rootView, not from container, so this field need not sit inside
      // container for binding to succeed.
      TextInputEditText etCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (etCashAmount == null) {
        break missingId;
      }

      id = R.id.U;
      FunDsLabel labelDpd = ViewBindings.findChildViewById(rootView, id);
      if (labelDpd == null) {
        break missingId;
      }

      id = R.id.w0;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.T0;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.X0;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The three TextView arguments share a type, so swapping them would still compile but wire
      // the wrong views. Keep them in step with the constructor parameters.
      return new ItemModalCashAmountBinding((ConstraintLayout) rootView, container, etCashAmount, labelDpd,
          inputLayout, textOne, textTwo, textThree);
    }
    // Reached only through a break, with id naming the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
