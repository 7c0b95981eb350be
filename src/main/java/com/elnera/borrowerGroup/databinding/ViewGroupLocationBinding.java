/*
 * Binds the location row layout to four typed fields: two LinearLayout containers and two
 * TextViews. Callers either inflate the layout, which then goes through bind, or call bind on a
 * view they already hold. Both paths check all four children in a fixed order and throw on the
 * first one missing, so every public field is non-null afterwards.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Location row of a group sheet: a label card and the address card.
 */
@Instrumented
public final class ViewGroupLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout startCard;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout endCard;

  @NonNull
  public final TextView tvAddress;

  private ViewGroupLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout startCard, @NonNull TextView labelView, @NonNull LinearLayout endCard, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.startCard = startCard;
    this.labelView = labelView;
    this.endCard = endCard;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_group_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order start card, label, end card, address. A break on any of them skips
    // the constructor call and goes straight to the error below.
    missingId: {
      id = R.id.start_card;
      LinearLayout startCard = ViewBindings.findChildViewById(rootView, id);
      if (startCard == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.end_card;
      LinearLayout endCard = ViewBindings.findChildViewById(rootView, id);
      if (endCard == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      return new ViewGroupLocationBinding((LinearLayout) rootView, startCard, labelView, endCard, tvAddress);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
