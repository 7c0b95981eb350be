/*
 * Binds an inflated ConstraintLayout root to an action button, three text views and a nested
 * pay-later section. The static bind method resolves each id under the root in order and throws a
 * NullPointerException naming the first missing id. It hands the nested view to
 * ViewPaylaterBinding.bind only after the direct lookups succeed.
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
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding;

  /**
   * Private; bind calls it only with non-null views.
   */
  private PmNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull TextView amountText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ViewPaylaterBinding paylaterBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.paylaterBinding = paylaterBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmNormalBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.y;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // R.id.V5 is stored as amountText here, as valueText in PmDropOutBinding and as noteText in
      // PmEndEarlyBinding, so go by the id when matching layouts.
      id = R.id.V5;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.d6;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.h6;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.r8;
      View paylater = ViewBindings.findChildViewById(rootView, id);
      if (paylater == null) {
        break missingId;
      }
      // Runs only once every outer view exists; the nested section's own views are resolved there.
      ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

      return new PmNormalBinding((ConstraintLayout) rootView, actionButton, amountText, secondText,
          thirdText, paylaterBinding);
    }
    // Reached only through a break; id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
