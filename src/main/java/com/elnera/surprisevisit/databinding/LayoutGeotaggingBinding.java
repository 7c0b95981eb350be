/*
 * Binds a layout with a LinearLayout root holding an included block and two TextViews;
 * ItemFormVisitBinding wraps its geotagging_layout include with it. bind is the only factory. It
 * resolves coordinates_block and wraps it in CompoundGeotaggingBinding, then finds latitude_text
 * and longitude_text. It throws a NullPointerException naming the first id that is absent.
 */
package com.elnera.surprisevisit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.elnera.ukpublic.databinding.CompoundGeotaggingBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutGeotaggingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * coordinatesBlock holds a nested binding, so the views inside the include are reached through
   * it.
   */
  @NonNull
  public final CompoundGeotaggingBinding coordinatesBlock;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  private LayoutGeotaggingBinding(@NonNull LinearLayout rootView,
      @NonNull CompoundGeotaggingBinding coordinatesBlock, @NonNull TextView latitudeText,
      @NonNull TextView longitudeText) {
    this.rootView = rootView;
    this.coordinatesBlock = coordinatesBlock;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeotaggingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing id in it. For example, if
    // longitude_text is absent, the include is already bound, id equals R.id.longitude_text, and
    // the message names it.
    missingId: {
      // coordinates_block is an include of a layout from the com.elnera.ukpublic package, bound by
      // that package's binding.
      id = R.id.coordinates_block;
      View coordinatesBlock = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesBlock == null) {
        break missingId;
      }
      // The nested bind runs before latitude_text is searched, so any failure inside the include
      // surfaces first.
      CompoundGeotaggingBinding binding_coordinatesBlock = CompoundGeotaggingBinding.bind(coordinatesBlock);

      id = R.id.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutGeotaggingBinding((LinearLayout) rootView, binding_coordinatesBlock,
          latitudeText, longitudeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
