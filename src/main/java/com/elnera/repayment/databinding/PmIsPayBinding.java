/*
 * Binds an inflated ConstraintLayout root to two pairs of active and inactive buttons, a
 * SpinnerWithTitle and two text views. The static bind method looks up each id under the root in a
 * fixed order and throws a NullPointerException naming the first one missing. Otherwise it passes
 * all views to the private constructor.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.elnera.superapppublic.ui.SpinnerWithTitle;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmIsPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each choice has an active and an inactive button under separate ids; this class keeps both and
   * does not switch between them.
   */
  @NonNull
  public final AppCompatButton btnPayActive;

  @NonNull
  public final AppCompatButton btnPayInactive;

  @NonNull
  public final AppCompatButton btnNotPayActive;

  @NonNull
  public final AppCompatButton btnNotPayInactive;

  @NonNull
  public final SpinnerWithTitle spnDelegate;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Called only from bind once every view was found, so no field is null.
   */
  private PmIsPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPayActive,
      @NonNull AppCompatButton btnPayInactive, @NonNull AppCompatButton btnNotPayActive,
      @NonNull AppCompatButton btnNotPayInactive, @NonNull SpinnerWithTitle spnDelegate,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.btnPayActive = btnPayActive;
    this.btnPayInactive = btnPayInactive;
    this.btnNotPayActive = btnNotPayActive;
    this.btnNotPayInactive = btnNotPayInactive;
    this.spnDelegate = spnDelegate;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmIsPayBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.s;
      AppCompatButton btnPayActive = ViewBindings.findChildViewById(rootView, id);
      if (btnPayActive == null) {
        break missingId;
      }

      id = R.id.t;
      AppCompatButton btnPayInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnPayInactive == null) {
        break missingId;
      }

      id = R.id.v;
      AppCompatButton btnNotPayActive = ViewBindings.findChildViewById(rootView, id);
      if (btnNotPayActive == null) {
        break missingId;
      }

      id = R.id.w;
      AppCompatButton btnNotPayInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnNotPayInactive == null) {
        break missingId;
      }

      id = R.id.l4;
      // The generic lookup casts to SpinnerWithTitle at this assignment, so a different view class
      // under this id throws ClassCastException before the null check.
      SpinnerWithTitle spnDelegate = ViewBindings.findChildViewById(rootView, id);
      if (spnDelegate == null) {
        break missingId;
      }

      id = R.id.O5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.s6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new PmIsPayBinding((ConstraintLayout) rootView, btnPayActive, btnPayInactive, btnNotPayActive,
          btnNotPayInactive, spnDelegate, titleText, subtitleText);
    }
    // Only reached by a break, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
