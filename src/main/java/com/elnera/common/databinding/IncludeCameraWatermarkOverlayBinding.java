/*
 * Binds an already-inflated overlay view tree to typed fields. bind takes a root that must be a
 * ConstraintLayout, finds five required child views by resource id, and returns a binding that
 * holds them. There is no inflate method here, so callers inflate or include the layout themselves
 * and pass its root in. Every field is final and set once in the private constructor, so a binding
 * keeps referring to the views found at bind time.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class IncludeCameraWatermarkOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView watermarkIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  private IncludeCameraWatermarkOverlayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView watermarkIcon, @NonNull LinearLayout infoLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
    this.rootLayout = rootLayout;
    this.watermarkIcon = watermarkIcon;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeCameraWatermarkOverlayBinding bind(@NonNull View view) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null. For example, if the icon is found but the LinearLayout lookup fails,
    // id is R.id.x1 and the error names that resource.
    int id;
    missingId: {
      id = R.id.k1;
      ImageView watermarkIcon = ViewBindings.findChildViewById(view, id);
      if (watermarkIcon == null) {
        break missingId;
      }

      id = R.id.x1;
      LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.D2;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.E2;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.F2;
      TextView detailText = ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new IncludeCameraWatermarkOverlayBinding((ConstraintLayout) view, watermarkIcon,
          infoLayout, titleText, subtitleText, detailText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
