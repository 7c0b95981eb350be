/*
 * Binds the item_drawer_address layout to typed fields: the root LinearLayout doubles as
 * container, and two text views hold a section title and an address. inflate builds the tree and
 * optionally attaches it, then bind casts the root and looks up both text views in order. It
 * builds the instance, or throws naming the first missing id.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDrawerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind passes the cast root for both; no separate
   * child with its own id is bound.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView address;

  private ItemDrawerAddressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView sectionTitle, @NonNull TextView address) {
    this.rootView = rootView;
    this.container = container;
    this.sectionTitle = sectionTitle;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching is done by hand after inflation, so parent only sets layout parameters.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemDrawerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only after tv_section_title was found. If txtAddress is absent, the break leaves
      // id set to it, so the exception names txtAddress.
      id = R.id.txtAddress;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      return new ItemDrawerAddressBinding((LinearLayout) rootView, container, sectionTitle,
          address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
