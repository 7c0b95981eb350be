/*
 * Gives typed access to one row of item_mitra_par: the profileImage, numberText, borrowerNameText,
 * groupNameText and loanIdText views plus a ChipGroup of badges. The inflate overloads create the
 * row and delegate to bind, which resolves the six children by id in a fixed order. The private
 * constructor then stores them with the root, so the row can be filled through these fields. If
 * any child is absent, bind throws a NullPointerException carrying that child's resource name, and
 * no object is returned.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout item_mitra_par, whose root is a LinearLayout.
 */
@Instrumented
public final class ItemMitraParBinding implements ViewBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView borrowerNameText;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView loanIdText;

  /**
   * Only the ChipGroup itself is bound; chips inside it are reached through this view, not through
   * fields here.
   */
  @NonNull
  public final ChipGroup badgeGroup;

  @NonNull
  private final LinearLayout rootView;

  private ItemMitraParBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileImage, @NonNull TextView numberText, @NonNull TextView borrowerNameText, @NonNull TextView groupNameText, @NonNull TextView loanIdText, @NonNull ChipGroup badgeGroup) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.numberText = numberText;
    this.borrowerNameText = borrowerNameText;
    this.groupNameText = groupNameText;
    this.loanIdText = loanIdText;
    this.badgeGroup = badgeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraParBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMitraParBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. With true, inflate would return
    // parent rather than the row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.item_mitra_par, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraParBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a return per view: any break skips the constructor call and
    // lands on the error path, with id left at the failing lookup.
    missingId: {
      id = R.id.mitra_photo;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.mitra_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.mitra_name;
      TextView borrowerNameText = ViewBindings.findChildViewById(rootView, id);
      if (borrowerNameText == null) {
        break missingId;
      }

      id = R.id.mitra_group;
      TextView groupNameText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.mitra_loan_id;
      TextView loanIdText = ViewBindings.findChildViewById(rootView, id);
      if (loanIdText == null) {
        break missingId;
      }

      id = R.id.mitra_badges;
      ChipGroup badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      return new ItemMitraParBinding((LinearLayout) rootView, profileImage, numberText, borrowerNameText, groupNameText, loanIdText, badgeGroup);
    }
    // Reached only through a break; if mitra_group is the first absent id, the message ends with
    // that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
