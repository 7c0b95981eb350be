/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout.
 * inflate creates the view tree and hands it to bind, which looks up each required child by
 * resource id in a fixed order. bind then either builds the binding or throws, naming the first id
 * it could not find. Every public field is final and points at a view inside the tree returned by
 * getRoot, so a binding belongs to that one tree.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemVirtualAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same ConstraintLayout for this field and for container,
   * so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunDsButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ConstraintLayout pillContainer;

  @NonNull
  public final TextView letterCount;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemVirtualAccountBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FunDsButton button, @NonNull ConstraintLayout container,
                                    @NonNull View divider, @NonNull ImageView iconStart,
                                    @NonNull ImageView iconEnd, @NonNull ConstraintLayout pillContainer,
                                    @NonNull TextView letterCount, @NonNull TextView subtitleText,
                                    @NonNull TextView actionText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.divider = divider;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.pillContainer = pillContainer;
    this.letterCount = letterCount;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, with layout params taken from
    // parent, instead of returning parent; bind needs that root.
    View root = inflater.inflate(R.layout.M, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if button is found but divider is not, id equals R.id.F0 at the throw.
    missingId: {
      id = R.id.r;
      FunDsButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup. A root of another type makes this
      // cast throw ClassCastException before the remaining ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.F0;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.f1;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.N1;
      ConstraintLayout pillContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillContainer == null) {
        break missingId;
      }

      id = R.id.C3;
      TextView letterCount = ViewBindings.findChildViewById(rootView, id);
      if (letterCount == null) {
        break missingId;
      }

      id = R.id.o4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed.
      return new ItemVirtualAccountBinding((ConstraintLayout) rootView, button, container, divider,
              iconStart, iconEnd, pillContainer, letterCount, subtitleText, actionText, valueText);
    }
    // Turns the failing id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
