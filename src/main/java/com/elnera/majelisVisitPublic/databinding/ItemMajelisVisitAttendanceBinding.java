/*
 * Wraps a ConstraintLayout-rooted item holding a container, a divider, two icons, a status label
 * and three texts, and exposes each as a final non-null field. inflate builds the tree from layout
 * resource i without attaching it first, then hands the root to bind. bind resolves the eight
 * children by id one after another and stops at the first lookup that returns null. Callers get
 * either a fully populated binding or a NullPointerException, never a partial one.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.majelisVisitPublic.R;
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemMajelisVisitAttendanceBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final FunDsLabel labelStatus;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  private ItemMajelisVisitAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull FunDsLabel labelStatus, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelStatus = labelStatus;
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
  public static ItemMajelisVisitAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to compute layout params here. When attachToParent is true it is
    // dereferenced below, so it must then be non-null.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajelisVisitAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labelled block with id still set to the failed lookup,
    // which skips the constructor entirely.
    missingId: {
      id = R.id.t;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.D;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.K;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.P;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.X;
      // findChildViewById is generic, so the result is cast to FunDsLabel by this assignment. A
      // view of another type under this id fails with ClassCastException rather than returning
      // null.
      FunDsLabel labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.X0;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, so a root of
      // another type fails here and not earlier.
      return new ItemMajelisVisitAttendanceBinding((ConstraintLayout) rootView, container, divider,
          iconOne, iconTwo, labelStatus, textOne, textTwo, textThree);
    }
    // getResourceName turns the numeric id into its full resource name. The message therefore
    // shows which view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
