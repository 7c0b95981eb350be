/*
 * Holds typed references to the item_text_dropdown_with_divider layout, a ConstraintLayout root
 * with a label and a divider wrapped in its own ViewDivider01Binding. inflate creates the tree and
 * passes its root to bind, which looks up the divider first and then the label, throwing
 * NullPointerException with the resource name of the first missing ID.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTextDropdownWithDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDivider01Binding divider;

  @NonNull
  public final TextView label;

  private ItemTextDropdownWithDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDivider01Binding divider, @NonNull TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextDropdownWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root that bind casts; parent only
    // supplies layout params, and attaching happens below through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_text_dropdown_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextDropdownWithDividerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Binding the divider before the label lookup means an exception from
      // ViewDivider01Binding.bind escapes before label is checked.
      ViewDivider01Binding binding_divider = ViewDivider01Binding.bind(divider);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after both children are found.
      return new ItemTextDropdownWithDividerBinding((ConstraintLayout) rootView, binding_divider,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
