/*
 * Binds an item card with two texts, a current number and a label. Unlike the other bindings in
 * this package, it also offers inflate. inflate inflates the item_card_home_header layout and then
 * delegates to bind, where both children are found by id or a NullPointerException names the
 * missing one.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemCardHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView currentNumberText;

  @NonNull
  public final TextView labelText;

  private ItemCardHomeHeaderBinding(@NonNull MaterialCardView rootCard,
      @NonNull TextView currentNumberText, @NonNull TextView labelText) {
    this.rootCard = rootCard;
    this.currentNumberText = currentNumberText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Inflates with attachToRoot set to false even when attachToParent is true, so parent only
   * supplies layout parameters and attaching is done by an explicit addView. When attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemCardHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups check tv_current_number before tv_label, so a layout lacking both reports
    // tv_current_number.
    missingId: {
      id = R.id.tv_current_number;
      TextView currentNumberText = ViewBindings.findChildViewById(rootView, id);
      if (currentNumberText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemCardHomeHeaderBinding((MaterialCardView) rootView, currentNumberText,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
