/*
 * Binds a view tree whose root is a CoordinatorLayout. inflate builds the tree and calls bind,
 * which finds two buttons, two image views, a ConstraintLayout and two text views by id, and also
 * exposes the root itself as the field root. A missing id ends bind with a NullPointerException
 * naming that resource. Only the three-argument inflate is declared, so callers always pass a
 * parent, which may be null, and state whether to attach.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetDeleteProspectiveBorrowerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button positiveButton;

  /**
   * Same object as rootView; it comes from casting the root in bind, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView ivTopBar;

  @NonNull
  public final AppCompatImageView verticalDots;

  @NonNull
  public final ConstraintLayout llDeleteAction;

  @NonNull
  public final TextView tvTitleDelete;

  @NonNull
  public final TextView tvSubDelete;

  private BottomSheetDeleteProspectiveBorrowerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnYes, @NonNull Button positiveButton, @NonNull CoordinatorLayout root,
      @NonNull AppCompatImageView ivTopBar, @NonNull AppCompatImageView verticalDots,
      @NonNull ConstraintLayout llDeleteAction, @NonNull TextView tvTitleDelete,
      @NonNull TextView tvSubDelete) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.positiveButton = positiveButton;
    this.root = root;
    this.ivTopBar = ivTopBar;
    this.verticalDots = verticalDots;
    this.llDeleteAction = llDeleteAction;
    this.tvTitleDelete = tvTitleDelete;
    this.tvSubDelete = tvSubDelete;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteProspectiveBorrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off and a non-null parent, the parent only decides the root's layout
    // parameters; addView below does the attaching.
    View root = inflater.inflate(R.layout.h, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteProspectiveBorrowerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The last id assigned before a break is the one reported. For example, if R.id.c and R.id.f
    // resolve but R.id.F does not, the block exits with id equal to R.id.F; the root cast between
    // those lookups does not change id.
    missingId: {
      id = R.id.c;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.f;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // cast directly instead. A root that is not a CoordinatorLayout throws a ClassCastException
      // here, before the remaining lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.F;
      AppCompatImageView ivTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBar == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatImageView verticalDots = ViewBindings.findChildViewById(rootView, id);
      if (verticalDots == null) {
        break missingId;
      }

      id = R.id.S;
      ConstraintLayout llDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAction == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      id = R.id.V0;
      TextView tvSubDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDelete == null) {
        break missingId;
      }

      // rootView is passed twice, as the private rootView and as the public root field, cast the
      // same way both times.
      return new BottomSheetDeleteProspectiveBorrowerBinding((CoordinatorLayout) rootView, btnYes,
          positiveButton, root, ivTopBar, verticalDots, llDeleteAction, tvTitleDelete,
          tvSubDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
