/*
 * Binds a location address view: a LinearLayout root holding an address container, an icon, and
 * street and city texts. bind() resolves the four children in that order. The first missing one
 * stops the sequence and its resource name goes into a NullPointerException; on success, bind
 * casts the root and returns all four references.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewLocationAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView city;

  private ViewLocationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressContainer, @NonNull ImageView icon, @NonNull TextView street,
      @NonNull TextView city) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.icon = icon;
    this.street = street;
    this.city = city;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocationAddressBinding bind(@NonNull View rootView) {
    int id;
    // For example, when the address container, icon and street resolve but city does not, id is
    // R.id.w2 at the break, and that name is reported.
    missingId: {
      id = R.id.f;
      // addressContainer is a child found by id, not the root, so this field and getRoot return
      // different views.
      RelativeLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.z0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.W1;
      TextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      return new ViewLocationAddressBinding((LinearLayout) rootView, addressContainer, icon, street,
          city);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
