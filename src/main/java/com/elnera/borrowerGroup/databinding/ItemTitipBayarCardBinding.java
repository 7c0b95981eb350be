/*
 * Binds a ConstraintLayout card with an action button, two dividers, three icons, a description
 * row, a detail container and five text views. inflate builds item_titip_bayar_card and hands the
 * root to bind. bind first looks up action_button, then takes the root itself as contentLayout,
 * then resolves twelve more IDs in order. It builds the binding only if all of them are found, and
 * otherwise throws a NullPointerException naming the first missing ID.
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
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTitipBayarCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunDsButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final ConstraintLayout pillContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  private ItemTitipBayarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunDsButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerTop, @NonNull View bottomDivider, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull LinearLayout llDesc, @NonNull ConstraintLayout pillContainer,
      @NonNull TextView titleText, @NonNull TextView tvSubtitle, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.bottomDivider = bottomDivider;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.llDesc = llDesc;
    this.pillContainer = pillContainer;
    this.titleText = titleText;
    this.tvSubtitle = tvSubtitle;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitipBayarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_titip_bayar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitipBayarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reset before every lookup, so a break leaves it at the failing ID. For example, if
      // icon_secondary is missing, action_button, divider, separator and icon_end are found, and
      // the block exits with id equal to R.id.icon_secondary.
      id = R.id.action_button;
      FunDsButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // contentLayout is the root itself. Because this cast runs after the action_button lookup, a
      // missing action_button is reported before a wrong root type can raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // divider backs dividerTop and separator backs bottomDivider. Swapping these IDs in the
      // layout swaps the two fields.
      id = R.id.divider;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.separator;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Icons are numbered by lookup order, not by ID: icon_end backs iconOne, icon_secondary
      // backs iconTwo and icon_card backs iconThree.
      id = R.id.icon_end;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_secondary;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      // The ID bottom_layout, not footer_layout, backs llDesc.
      id = R.id.bottom_layout;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      // detail_layout backs pillContainer. A view of another type under this ID fails with
      // ClassCastException at this assignment rather than with the missing-ID exception.
      id = R.id.detail_layout;
      ConstraintLayout pillContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // text_caption backs tvSubtitle. text_subtitle and text_value follow for subtitleText and
      // valueText.
      id = R.id.text_caption;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // text_status is the last lookup. Reaching the constructor below means all thirteen child
      // IDs resolved.
      id = R.id.text_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // contentLayout and rootView are passed as the same object, so the binding holds the root
      // twice under two names.
      return new ItemTitipBayarCardBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          dividerTop, bottomDivider, iconOne, iconTwo, iconThree, llDesc, pillContainer,
          titleText, tvSubtitle, subtitleText, valueText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
