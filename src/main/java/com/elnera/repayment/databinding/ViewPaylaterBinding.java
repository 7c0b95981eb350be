/*
 * Gives typed access to a checkbox, two dividers, an icon and three text views inside a
 * ConstraintLayout-rooted section; the two larger bindings in this package build it by calling
 * bind on the section's root view. bind checks seven ids in order and creates the object only when
 * all are found, otherwise it throws naming the first missing id.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewPaylaterBinding implements ViewBinding {
  /**
   * The view passed to bind; when this section is nested, it is the view the outer binding found
   * under R.id.r8.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  private ViewPaylaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches beneath the given view; a miss breaks out of the labeled block with id
   * left at the failing value, so later views are never looked up.
   */
  @NonNull
  public static ViewPaylaterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // When more than one view is missing, the checkbox id is the one reported, because it is
      // checked first.
      id = R.id.O;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.B0;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.E0;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.F1;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.U4;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.M5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the section's root is not a
      // ConstraintLayout.
      return new ViewPaylaterBinding((ConstraintLayout) rootView, checkBox, dividerTop, dividerBottom,
          iconImage, titleText, subtitleText, amountText);
    }
    // The message joins the fixed prefix with the full resource name, so a caller binding this
    // section inside a larger layout still learns which inner view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
