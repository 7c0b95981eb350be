/*
 * Binds the location layout, exposing its title and address text views behind a LinearLayout root.
 * The two lookups in bind decide whether a binding exists at all: both views must be present,
 * otherwise a NullPointerException naming the missing id is thrown.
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
 * The group leader's name and the group's address, tapped to open the map.
 */
@Instrumented
public final class ViewMajelisLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held under the name title, while the layout id looked up for it is location_title; likewise
   * address is found under location_address_text.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  private ViewMajelisLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView address) {
    this.rootView = rootView;
    this.title = title;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMajelisLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMajelisLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_majelis_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a view made by either one goes through the same checks
    // as one passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ViewMajelisLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.location_address_text;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // Reached only when both lookups found a view; the root cast requires the layout's top view
      // to be a LinearLayout.
      return new ViewMajelisLocationBinding((LinearLayout) rootView, title, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
