/*
 * Exposes typed handles to the activity_location_map layout: a back button, a save button, two
 * linear containers, a marker image, a fragment container and two text views. inflate creates the
 * tree and calls bind, which finds each child by ID in turn and builds the object through the
 * private constructor. A missing child stops bind with an exception. No field duplicates the root
 * here, so the root is reachable only through getRoot().
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as FunDsButton, so bind fails with ClassCastException if the view with this ID is a
   * different class.
   */
  @NonNull
  public final FunDsButton btnSave;

  @NonNull
  public final LinearLayout geotagGuide;

  @NonNull
  public final LinearLayout gmapsHeader;

  @NonNull
  public final ImageView imgCentralMarker;

  /**
   * Only the container view is held; whatever fragment it hosts is not referenced by this binding
   * and must be fetched from a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Filled from the view with ID tvGuidance1; the field name does not follow that ID, so search
   * for tvGuidance1 when editing the layout.
   */
  @NonNull
  public final TextView tvGuidance;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind alone creates instances after checking every view.
   */
  private ActivityLocationMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull FunDsButton btnSave, @NonNull LinearLayout geotagGuide,
      @NonNull LinearLayout gmapsHeader, @NonNull ImageView imgCentralMarker,
      @NonNull FragmentContainerView map, @NonNull TextView tvGuidance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.geotagGuide = geotagGuide;
    this.gmapsHeader = gmapsHeader;
    this.imgCentralMarker = imgCentralMarker;
    this.map = map;
    this.tvGuidance = tvGuidance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that bind receives the layout's own root; parent, if given,
    // still supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FunDsButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.geotag_guide;
      LinearLayout geotagGuide = ViewBindings.findChildViewById(rootView, id);
      if (geotagGuide == null) {
        break missingId;
      }

      id = R.id.gmaps_header;
      LinearLayout gmapsHeader = ViewBindings.findChildViewById(rootView, id);
      if (gmapsHeader == null) {
        break missingId;
      }

      id = R.id.img_central_marker;
      ImageView imgCentralMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgCentralMarker == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The lookup ID differs from the field name, so a missing view is reported under
      // tvGuidance1.
      id = R.id.tvGuidance1;
      TextView tvGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLocationMapBinding((ConstraintLayout) rootView, btnBack, btnSave,
          geotagGuide, gmapsHeader, imgCentralMarker, map, tvGuidance, tvTitle);
    }
    // id holds the ID tried last, so the exception names the first absent view, for example a name
    // of the form package:id/map when the map container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
