/*
 * Binds a validation bottom sheet whose root ConstraintLayout holds three icon and text rows, two
 * Group helpers and an included divider layout. inflate builds R.layout.i and delegates to bind.
 * bind resolves the divider first, wraps it in its own ViewDivider01Binding, then checks the
 * remaining eight children in a fixed order. A missing child ends the lookup and raises a
 * NullPointerException that names its id; otherwise every field is set.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetMitraValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a View, so callers reach the divider's contents
   * through this nested object.
   */
  @NonNull
  public final ViewDivider01Binding divider;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupQr;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private BottomSheetMitraValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDivider01Binding divider, @NonNull Group groupFirst, @NonNull Group groupQr,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupFirst = groupFirst;
    this.groupQr = groupQr;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMitraValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMitraValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.h0;
      // The included layout is found as a plain View because its typed form is produced by
      // ViewDivider01Binding.bind, not here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // This runs before the other eight lookups. Its work on the divider subtree therefore
      // happens even if a later lookup breaks out and this binding is never returned.
      ViewDivider01Binding binding_divider = ViewDivider01Binding.bind(divider);

      id = R.id.t0;
      // A Group is a ConstraintLayout helper that controls the visibility of the views it
      // references. It is still a required child here, so if it is absent the bind fails like it
      // would for any other view.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.u0;
      Group groupQr = ViewBindings.findChildViewById(rootView, id);
      if (groupQr == null) {
        break missingId;
      }

      id = R.id.U0;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.c1;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.r2;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // This is reached only when the divider and all eight remaining children were found. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomSheetMitraValidationBinding((ConstraintLayout) rootView, binding_divider,
          groupFirst, groupQr, iconFirst, iconSecond, iconThird, textFirst, textSecond,
          textThird);
    }
    // id still holds the first lookup that failed, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
