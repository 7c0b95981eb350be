/*
 * Binds the largest row here: a ConstraintLayout root with five LinearLayout rows, an included
 * divider, a FunDsLabel and five value texts, twelve children in all. bind resolves them in
 * declaration order, with the LinearLayouts first, then the divider, the label and the texts. The
 * first missing child ends the search with an exception naming its id. The divider child is
 * wrapped in a ViewDivider01Binding rather than kept as a view. inflate only creates the tree and
 * defers to bind, so both entry points enforce the same twelve requirements.
 */
package com.elnera.borrowerGroup.databinding;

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

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemLoanHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five LinearLayout fields are exposed as containers; this class only looks them up and
   * never touches their children.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  /**
   * Holds the nested binding for the divider, not the divider view itself.
   */
  @NonNull
  public final ViewDivider01Binding divider;

  /**
   * Typed as FunDsLabel, so the view found under its id must be of that class, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FunDsLabel label;

  /**
   * valueOne through valueFive are bound from five different ids in that order; valueFive shares
   * its id constant with fields in other layouts of this package.
   */
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  private ItemLoanHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull LinearLayout fifthLayout, @NonNull ViewDivider01Binding divider,
      @NonNull FunDsLabel label, @NonNull TextView valueOne, @NonNull TextView valueTwo,
      @NonNull TextView valueThree, @NonNull TextView valueFour, @NonNull TextView valueFive) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.divider = divider;
    this.label = label;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. Adding the root to parent happens below
    // and only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanHistoryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // With twelve checks in sequence, id holds the last one tried when a break runs. For example,
    // if all five rows and the divider exist but the label is absent, id equals R.id.n1 at the
    // break and the message names it.
    missingId: {
      id = R.id.D;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.p0;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.x0;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.F0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // Wrapped right after the divider view is found, so this nested bind runs before the label
      // and value lookups.
      ViewDivider01Binding divider = ViewDivider01Binding.bind(dividerView);

      id = R.id.n1;
      FunDsLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.V2;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.s3;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.K3;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.e4;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The arguments must match the constructor
      // order, where the rows come before the divider, the label and the values.
      return new ItemLoanHistoryBinding((ConstraintLayout) rootView, rowOne, secondLayout,
          thirdLayout, fourthLayout, fifthLayout, divider, label, valueOne, valueTwo, valueThree,
          valueFour, valueFive);
    }
    // The name is read from rootView's resources, using the id left over from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
