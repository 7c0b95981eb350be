/*
 * Gives typed access to one item of item_titip_bayar_hv_summary. bind looks up one ImageView and
 * two TextViews, then stores them with the LinearLayout root through the private constructor. Both
 * inflate overloads build the view and forward to bind, so each entry point yields either a fully
 * populated object or an exception.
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

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout item_titip_bayar_hv_summary, whose root is a LinearLayout.
 */
@Instrumented
public final class ItemTitipBayarHvSummaryBinding implements ViewBinding {
  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView f;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names do not follow the ids: bind passes e from titip_photo, g from titip_name and f
   * from titip_amount.
   */
  private ItemTitipBayarHvSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView e, @NonNull TextView g, @NonNull TextView f) {
    this.rootView = rootView;
    this.e = e;
    this.g = g;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitipBayarHvSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitipBayarHvSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so a null parent works only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_titip_bayar_hv_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitipBayarHvSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titip_photo;
      ImageView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.titip_name;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.titip_amount;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // All three lookups succeeded here; an absent one would have left id at its value and broken
      // out to the throw below.
      return new ItemTitipBayarHvSummaryBinding((LinearLayout) rootView, e, g, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
