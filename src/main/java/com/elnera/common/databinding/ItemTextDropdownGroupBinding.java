/*
 * Holds typed references to the child views of the item_text_dropdown_group layout, whose root
 * must be a RelativeLayout. inflate builds the view tree and passes its root to bind. bind finds
 * each child by ID in a fixed order and builds the instance through the private constructor, or
 * throws NullPointerException naming the first ID it could not find. The divider is wrapped in its
 * own ViewDivider01Binding, so callers reach its parts through that nested binding rather than
 * through a plain view.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.ui.component.badge.FunDsBadge;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTextDropdownGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FunDsBadge badgeDraft;

  @NonNull
  public final FunDsBadge badgeStatus;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Nested binding built by ViewDivider01Binding.bind from the view found under R.id.divider.
   */
  @NonNull
  public final ViewDivider01Binding divider;

  @NonNull
  public final ImageView ivModal;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView label;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument against
   * null.
   */
  private ItemTextDropdownGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull FunDsBadge badgeDraft, @NonNull FunDsBadge badgeStatus,
      @NonNull LinearLayout containerStatus, @NonNull ConstraintLayout constraintContainer,
      @NonNull ViewDivider01Binding divider, @NonNull ImageView ivModal, @NonNull Space spacer,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.badgeDraft = badgeDraft;
    this.badgeStatus = badgeStatus;
    this.containerStatus = containerStatus;
    this.constraintContainer = constraintContainer;
    this.divider = divider;
    this.ivModal = ivModal;
    this.spacer = spacer;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextDropdownGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // the view bind expects; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.item_text_dropdown_group, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextDropdownGroupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.badge_first;
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // result is assigned to the declared type unchecked, so a view of another class under this
      // ID fails with ClassCastException.
      FunDsBadge badgeDraft = ViewBindings.findChildViewById(rootView, id);
      if (badgeDraft == null) {
        break missingId;
      }

      id = R.id.badge_second;
      FunDsBadge badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound before the remaining lookups, so anything this call throws surfaces
      // before the later IDs are checked.
      ViewDivider01Binding binding_divider = ViewDivider01Binding.bind(divider);

      // The field is named ivModal, but it is looked up under the ID dropdown_image.
      id = R.id.dropdown_image;
      ImageView ivModal = ViewBindings.findChildViewById(rootView, id);
      if (ivModal == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all children are found, so a root of another type
      // throws ClassCastException only when the layout is otherwise complete.
      return new ItemTextDropdownGroupBinding((RelativeLayout) rootView, badgeDraft, badgeStatus,
          containerStatus, constraintContainer, binding_divider, ivModal, spacer, label);
    }
    // id still holds the ID of the lookup that failed; if only label is absent, id is R.id.label
    // and getResourceName returns its full name in package:id/label form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
