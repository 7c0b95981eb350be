/*
 * Binds the activity_uk_val_check_in_loc_map layout to typed view fields. inflate builds the
 * layout and hands its root to bind. bind looks up twelve child views by id and wraps the two
 * included top-error layouts in their own LayoutUkValTopErrorBinding before calling the private
 * constructor. Any missing view stops bind with an exception that names it, so a binding is never
 * built with some of its views absent.
 */
package com.elnera.ukvalpublic.databinding;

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
import com.elnera.ukvalpublic.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValCheckInLocMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * toolbar and layoutTopError are two separate includes of the same layout, so each gets its own
   * LayoutUkValTopErrorBinding and its own sbTopError.
   */
  @NonNull
  public final LayoutUkValTopErrorBinding toolbar;

  @NonNull
  public final LayoutUkValTopErrorBinding layoutTopError;

  @NonNull
  public final TextView tvNotificationRef;

  @NonNull
  public final TextView tvWeAreHerePlaceholder;

  @NonNull
  public final TextView tvAddressOfTheBranchToVisit;

  @NonNull
  public final LinearLayout containerDistance;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ConstraintLayout clCheckIn;

  @NonNull
  public final MaterialButton btnCheckIn;

  @NonNull
  public final ConstraintLayout clManualCheckInBottomSelection;

  @NonNull
  public final TextView tvBypass;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityUkValCheckInLocMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull LayoutUkValTopErrorBinding toolbar, @NonNull LayoutUkValTopErrorBinding layoutTopError, @NonNull TextView tvNotificationRef, @NonNull TextView tvWeAreHerePlaceholder, @NonNull TextView tvAddressOfTheBranchToVisit, @NonNull LinearLayout containerDistance, @NonNull TextView tvDistance, @NonNull ConstraintLayout clCheckIn, @NonNull MaterialButton btnCheckIn, @NonNull ConstraintLayout clManualCheckInBottomSelection, @NonNull TextView tvBypass) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.layoutTopError = layoutTopError;
    this.tvNotificationRef = tvNotificationRef;
    this.tvWeAreHerePlaceholder = tvWeAreHerePlaceholder;
    this.tvAddressOfTheBranchToVisit = tvAddressOfTheBranchToVisit;
    this.containerDistance = containerDistance;
    this.tvDistance = tvDistance;
    this.clCheckIn = clCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.clManualCheckInBottomSelection = clManualCheckInBottomSelection;
    this.tvBypass = tvBypass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, not any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityUkValCheckInLocMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a parent's LayoutParams are not
    // applied, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValCheckInLocMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root pointing at the inflated
    // layout, because LayoutInflater returns the parent instead when it attaches; the parent still
    // supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_uk_val_check_in_loc_map, parent, false);
    // Passing attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValCheckInLocMapBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out, id still holds the missing view's
    // id for the message below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; a successful run
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the include here also requires it to contain sbTopError and to have a FrameLayout
      // root, so a broken include fails inside this bind.
      LayoutUkValTopErrorBinding binding_toolbar = LayoutUkValTopErrorBinding.bind(toolbar);

      id = R.id.layoutTopError;
      View layoutTopError = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopError == null) {
        break missingId;
      }
      LayoutUkValTopErrorBinding binding_layoutTopError = LayoutUkValTopErrorBinding.bind(layoutTopError);

      id = R.id.tvNotificationRef;
      TextView tvNotificationRef = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRef == null) {
        break missingId;
      }

      id = R.id.tvWeAreHerePlaceholder;
      TextView tvWeAreHerePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvWeAreHerePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvAddressOfTheBranchToVisit;
      TextView tvAddressOfTheBranchToVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressOfTheBranchToVisit == null) {
        break missingId;
      }

      id = R.id.containerDistance;
      LinearLayout containerDistance = ViewBindings.findChildViewById(rootView, id);
      if (containerDistance == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.clCheckIn;
      ConstraintLayout clCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (clCheckIn == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      MaterialButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.clManualCheckInBottomSelection;
      ConstraintLayout clManualCheckInBottomSelection = ViewBindings.findChildViewById(rootView, id);
      if (clManualCheckInBottomSelection == null) {
        break missingId;
      }

      id = R.id.tvBypass;
      TextView tvBypass = ViewBindings.findChildViewById(rootView, id);
      if (tvBypass == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityUkValCheckInLocMapBinding((ConstraintLayout) rootView, ivBack, binding_toolbar, binding_layoutTopError, tvNotificationRef, tvWeAreHerePlaceholder, tvAddressOfTheBranchToVisit, containerDistance, tvDistance, clCheckIn, btnCheckIn, clManualCheckInBottomSelection, tvBypass);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tvBypass is
    // reported by its name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
