package com.elnera.ukpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds a layout whose root is also its container, plus three icons and two text views.
 */
@Instrumented
public final class CompoundGeotaggingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView btnManualLocation;

  @NonNull
  public final ImageView layoutAutoLocation;

  @NonNull
  public final ImageView layoutManualLocation;

  @NonNull
  public final TextView tvManualSubtitle;

  @NonNull
  public final TextView tvManualTitle;

  private CompoundGeotaggingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView btnManualLocation, @NonNull ImageView layoutAutoLocation, @NonNull ImageView layoutManualLocation,
      @NonNull TextView tvManualSubtitle, @NonNull TextView tvManualTitle) {
    this.root = root;
    this.container = container;
    this.btnManualLocation = btnManualLocation;
    this.layoutAutoLocation = layoutAutoLocation;
    this.layoutManualLocation = layoutManualLocation;
    this.tvManualSubtitle = tvManualSubtitle;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up each required child in a fixed order. It throws NullPointerException naming the first
   * one absent, so no partly bound instance is ever returned.
   */
  @NonNull
  public static CompoundGeotaggingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root view cast, not a child lookup. A root of another type fails here
      // with ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Setting id before each lookup is what lets the code after the block name the missing view.
      id = R.id.x;
      ImageView btnManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnManualLocation == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView layoutAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoLocation == null) {
        break missingId;
      }

      id = R.id.z;
      ImageView layoutManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualLocation == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView tvManualSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualSubtitle == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      return new CompoundGeotaggingBinding((LinearLayout) rootView, container, btnManualLocation, layoutAutoLocation, layoutManualLocation,
          tvManualSubtitle, tvManualTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
