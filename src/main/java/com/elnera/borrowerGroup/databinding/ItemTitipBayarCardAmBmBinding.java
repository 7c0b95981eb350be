/*
 * Binds a ConstraintLayout card holding a separator view, an icon and two text views. inflate
 * builds item_titip_bayar_card_am_bm and passes the root to bind. bind treats the root itself as
 * contentLayout, then looks up four child IDs in order and throws a NullPointerException for the
 * first one that is absent.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTitipBayarCardAmBmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  private ItemTitipBayarCardAmBmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerTop,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.iconView = iconView;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitipBayarCardAmBmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_titip_bayar_card_am_bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitipBayarCardAmBmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root cast, not a looked-up child, so it and getRoot() return the same
      // object and no missing-ID check covers it. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException before any lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The ID separator backs dividerTop, and icon_card below backs iconView.
      id = R.id.separator;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // text_title backs titleText and text_subtitle backs amountText.
      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ItemTitipBayarCardAmBmBinding((ConstraintLayout) rootView, contentLayout,
          dividerTop, iconView, titleText, amountText);
    }
    // id still holds the ID of the lookup that broke out. For example, it is R.id.text_title when
    // the separator and icon were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
