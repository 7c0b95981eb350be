/*
 * Binds a geotagging view built on a ConstraintLayout root with an inner container, an icon, a map
 * container, and address, check-in reason and title texts. bind() resolves those six children in
 * order and, at the first absent one, throws a NullPointerException naming its resource. Otherwise
 * it returns a binding in which content is the root itself. inflate() inflates R.layout.T without
 * attaching it, adds it to the parent only when asked, and then binds it.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewGeotaggingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvReasonCheckIn;

  @NonNull
  public final TextView tvTitleGeotag;

  private ViewGeotaggingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull RelativeLayout mapContainer, @NonNull ConstraintLayout content,
      @NonNull TextView tvAddress, @NonNull TextView tvReasonCheckIn, @NonNull TextView tvTitleGeotag) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.mapContainer = mapContainer;
    this.content = content;
    this.tvAddress = tvAddress;
    this.tvReasonCheckIn = tvReasonCheckIn;
    this.tvTitleGeotag = tvTitleGeotag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeotaggingBinding bind(@NonNull View rootView) {
    int id;
    // If the first three lookups succeed and tvAddress is missing, id holds R.id.W1 when control
    // breaks out, so that resource name ends the error message.
    missingId: {
      // Here container is a real child found by id, unlike content, which is the root. The two
      // fields therefore refer to different views.
      id = R.id.X;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.y0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.q1;
      RelativeLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The cast happens partway through the sequence. A root that is not a ConstraintLayout fails
      // here with ClassCastException, before the text lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.W1;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.q2;
      TextView tvReasonCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonCheckIn == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView tvTitleGeotag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGeotag == null) {
        break missingId;
      }

      return new ViewGeotaggingBinding((ConstraintLayout) rootView, container, icon, mapContainer,
          content, tvAddress, tvReasonCheckIn, tvTitleGeotag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGeotaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.T, parent, false);
    // A true attachToParent dereferences parent, so callers must pass a non-null parent in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
