/*
 * Binds an inflated ConstraintLayout root to typed references for two layouts, two dividers, an
 * icon image, a circular image from the CircleImageView library and nine text views. The static
 * bind method resolves each id under the root in a fixed order. It throws a NullPointerException
 * naming the first id it cannot find, and otherwise builds the binding through the private
 * constructor. There is no nested binding, so a successful bind depends only on the direct
 * lookups.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class PmHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * Both dividers are plain View fields, so any view class under their ids passes.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as CircleImageView, so the lookup accepts only that class or a subclass under this id;
   * any other ImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imgMitra;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView loanIdText;

  @NonNull
  public final TextView installmentText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tenorText;

  @NonNull
  public final TextView loanTypeText;

  @NonNull
  public final TextView footerText;

  /**
   * Private; bind passes it only non-null views, and it stores each one.
   */
  private PmHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ImageView iconImage,
      @NonNull CircleImageView imgMitra, @NonNull TextView nameText,
      @NonNull TextView loanIdText, @NonNull TextView installmentText, @NonNull TextView dueDateText,
      @NonNull TextView statusText, @NonNull TextView noteText, @NonNull TextView tenorText,
      @NonNull TextView loanTypeText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.iconImage = iconImage;
    this.imgMitra = imgMitra;
    this.nameText = nameText;
    this.loanIdText = loanIdText;
    this.installmentText = installmentText;
    this.dueDateText = dueDateText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.tenorText = tenorText;
    this.loanTypeText = loanTypeText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is named when several are missing; moving one
      // changes the reported id, not whether bind fails.
      id = R.id.d0;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.i0;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.D0;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.F0;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.k1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.H1;
      // The generic lookup casts to CircleImageView at this assignment, before the null check
      // runs.
      CircleImageView imgMitra = ViewBindings.findChildViewById(rootView, id);
      if (imgMitra == null) {
        break missingId;
      }

      id = R.id.k5;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView loanIdText = ViewBindings.findChildViewById(rootView, id);
      if (loanIdText == null) {
        break missingId;
      }

      id = R.id.q5;
      TextView installmentText = ViewBindings.findChildViewById(rootView, id);
      if (installmentText == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.Q5;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.R5;
      TextView tenorText = ViewBindings.findChildViewById(rootView, id);
      if (tenorText == null) {
        break missingId;
      }

      id = R.id.B6;
      TextView loanTypeText = ViewBindings.findChildViewById(rootView, id);
      if (loanTypeText == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fifteen lookups succeed, so a missing
      // view is always reported ahead of a wrong root class.
      return new PmHeaderBinding((ConstraintLayout) rootView, firstLayout, secondLayout,
          firstDivider, secondDivider, iconImage, imgMitra, nameText, loanIdText, installmentText,
          dueDateText, statusText, noteText, tenorText, loanTypeText, footerText);
    }
    // Reached only by a break. getResourceName converts the remembered id into its
    // package:type/entry name, and itself throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
