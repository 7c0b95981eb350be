/*
 * Ties the soskomlap_geotagging_error_card layout to code: inflate builds the card's views and
 * calls bind, which finds the view with id button and keeps it beside the LinearLayout root that
 * getRoot returns.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for soskomlap_geotagging_error_card: the card shown when the location cannot be read, with its retry button.
 */
@Instrumented
public final class SoskomlapGeotaggingErrorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  private SoskomlapGeotaggingErrorCardBinding(@NonNull LinearLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoskomlapGeotaggingErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes from the XML are not applied, so the caller
    // must set layout params or add it to a container that supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoskomlapGeotaggingErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.soskomlap_geotagging_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoskomlapGeotaggingErrorCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // R.id.button is the same id the item_mitra_soskomlap binding uses; findChildViewById looks
      // only inside this card's root, so the two never clash.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SoskomlapGeotaggingErrorCardBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
