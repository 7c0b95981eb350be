/*
 * Holds typed references to the layout_camera_capture_result layout: a ConstraintLayout root with
 * two AppCompatButtons, a LinearLayout bar, an app bar wrapped in its own AppbarLeftTitleBinding,
 * and a result image. Either inflate overload creates the tree and passes its root to bind, which
 * resolves children in a fixed order and throws NullPointerException naming the first missing ID.
 * The buttons are checked before the bar and app bar, so a layout missing several views reports
 * the earliest in that order.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutCameraCaptureResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  /**
   * Found under R.id.container, the same ID LayoutCameraCaptureBinding uses for its inner
   * ConstraintLayout; each binding resolves it only within its own root.
   */
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final ImageView imgResult;

  private LayoutCameraCaptureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull LinearLayout buttonBar, @NonNull AppbarLeftTitleBinding appbar,
      @NonNull ImageView imgResult) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonBar = buttonBar;
    this.appbar = appbar;
    this.imgResult = imgResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraCaptureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraCaptureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, so bind receives the
    // right view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_camera_capture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraCaptureResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Looked up as a plain View because AppbarLeftTitleBinding.bind binds it in turn; any
      // exception from that call escapes before result_image is checked.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      // The field is named imgResult, but it is looked up under the ID result_image.
      id = R.id.result_image;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      return new LayoutCameraCaptureResultBinding((ConstraintLayout) rootView, firstButton,
          secondButton, buttonBar, binding_appbar, imgResult);
    }
    // id holds the ID of the failed lookup; if first_button and result_image are both missing, the
    // message names first_button because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
