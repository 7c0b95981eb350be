/*
 * Binds the fragment_bottom_sheet_change_location layout. Its FrameLayout root holds two
 * TextViews, a FrameLayout loading indicator, a RecyclerView, a LinearLayout and an included
 * geotagging layout wrapped in its own CompoundGeotaggingBinding. inflate produces the tree and
 * passes it to bind, which looks up each ID in order and binds the included layout as soon as its
 * root is found. bind then either returns the full binding or throws NullPointerException naming
 * the first missing ID.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ukpublic.databinding.CompoundGeotaggingBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetChangeLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChangeLocation;

  /**
   * A nested binding, not a view: its own fields reach the views inside the included layout whose
   * root has ID layout_geotagging.
   */
  @NonNull
  public final CompoundGeotaggingBinding layoutGeotagging;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final RecyclerView rvMitraAddress;

  @NonNull
  public final LinearLayout sheetSetAddress;

  @NonNull
  public final TextView tvHeaderTitle;

  private FragmentBottomSheetChangeLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChangeLocation, @NonNull CompoundGeotaggingBinding layoutGeotagging,
      @NonNull FrameLayout loadingIndicator, @NonNull RecyclerView rvMitraAddress,
      @NonNull LinearLayout sheetSetAddress, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.layoutGeotagging = layoutGeotagging;
    this.loadingIndicator = loadingIndicator;
    this.rvMitraAddress = rvMitraAddress;
    this.sheetSetAddress = sheetSetAddress;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetChangeLocationBinding bind(@NonNull View rootView) {
    // missing resource IDs
    int id;
    // Each failed lookup jumps past the return to the throw, with id naming the missing view.
    missingId: {
      id = R.id.btn_change_location;
      TextView btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.layout_geotagging;
      // Fetched as a plain View because the included layout is stored through its own binding
      // rather than directly.
      View layoutGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeotagging == null) {
        break missingId;
      }
      // The included layout is bound before loading_indicator and the later IDs are searched.
      // Whatever this call throws propagates out of this method unchanged.
      CompoundGeotaggingBinding binding_layoutGeotagging = CompoundGeotaggingBinding.bind(layoutGeotagging);

      id = R.id.loading_indicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_mitra_address;
      RecyclerView rvMitraAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMitraAddress == null) {
        break missingId;
      }

      id = R.id.sheet_set_address;
      LinearLayout sheetSetAddress = ViewBindings.findChildViewById(rootView, id);
      if (sheetSetAddress == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root, and the geotagging slot receives the nested binding
      // rather than the raw view.
      return new FragmentBottomSheetChangeLocationBinding((FrameLayout) rootView, btnChangeLocation,
          binding_layoutGeotagging, loadingIndicator, rvMitraAddress, sheetSetAddress,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
