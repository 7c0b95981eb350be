/*
 * Wraps the item_mitra_modal layout so each of its eight child views can be reached as a typed
 * final field. The one-argument inflate forwards to the three-argument one with no parent and no
 * attachment. That overload inflates, optionally adds the root to the parent, and passes the root
 * to bind. bind looks up the children one ID at a time in a fixed order and builds the binding
 * only when all eight are found. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.elnera.borrowerGroup.databinding;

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
import com.elnera.borrowerGroup.R;
import com.elnera.ui.component.badge.FunDsBadge;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * One member of a modal group: photo, name, leader badge, phone with call button, survey status badge and stage text.
 */
@Instrumented
public final class ItemMitraModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfilePict;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView badgeRole;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final FunDsBadge badgeStatus;

  @NonNull
  public final TextView tvStageDescription;

  private ItemMitraModalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfilePict, @NonNull TextView tvMemberName, @NonNull TextView badgeRole, @NonNull TextView tvPhoneNumber, @NonNull ImageView btnCall, @NonNull LinearLayout containerStatus, @NonNull FunDsBadge badgeStatus, @NonNull TextView tvStageDescription) {
    this.rootView = rootView;
    this.ivProfilePict = ivProfilePict;
    this.tvMemberName = tvMemberName;
    this.badgeRole = badgeRole;
    this.tvPhoneNumber = tvPhoneNumber;
    this.btnCall = btnCall;
    this.containerStatus = containerStatus;
    this.badgeStatus = badgeStatus;
    this.tvStageDescription = tvStageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMitraModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. parent must
    // be non-null whenever attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.item_mitra_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraModalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if tv_phone_number is absent, the first three lookups succeed and
    // the fourth breaks with id set to R.id.tv_phone_number.
    int id;
    missingId: {
      id = R.id.iv_profile_pict;
      ImageView ivProfilePict = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePict == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.badge_role;
      TextView badgeRole = ViewBindings.findChildViewById(rootView, id);
      if (badgeRole == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.container_status;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.badge_status;
      FunDsBadge badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_stage_description;
      TextView tvStageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStageDescription == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMitraModalBinding((ConstraintLayout) rootView, ivProfilePict, tvMemberName, badgeRole, tvPhoneNumber, btnCall, containerStatus, badgeStatus, tvStageDescription);
    }
    // getResourceName turns the numeric ID into its package:id/name form, for example ending in
    // id/tv_phone_number, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
