/*
 * Binds the activity_uk_val_check_in_main_revamp layout, whose root is a CoordinatorLayout. The
 * two inflate overloads create the tree and hand its root to bind, which resolves an included app
 * bar plus several direct child views by ID. The app bar is wrapped in its own nested binding,
 * while the two geotagging widgets and the photo capture widget are custom view classes held
 * directly. A FrameLayout and a button complete the set, and all fields are fixed once the holder
 * is built.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.common.ui.customview.ViewCapturePhoto;
import com.elnera.common.ui.customview.ViewGeotagging;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValCheckInMainRevampBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app bar, built from the view under R.id.appBarTitle.
   */
  @NonNull
  public final LayoutUkValAppbarBackBinding appBarTitle;

  /**
   * Both geotagging fields share one view class; each is a separate view found under its own ID.
   */
  @NonNull
  public final ViewGeotagging firstGeotagging;

  @NonNull
  public final ViewGeotagging secondGeotagging;

  /**
   * Held as the custom view itself, not as a nested binding, since it is found directly by type.
   */
  @NonNull
  public final ViewCapturePhoto photoCapture;

  @NonNull
  public final MaterialButton button;

  /**
   * FrameLayout container under R.id.viewSnack, resolved like the other required children.
   */
  @NonNull
  public final FrameLayout viewSnack;

  private ActivityUkValCheckInMainRevampBinding(@NonNull CoordinatorLayout rootView, @NonNull LayoutUkValAppbarBackBinding appBarTitle, @NonNull ViewGeotagging firstGeotagging, @NonNull ViewGeotagging secondGeotagging, @NonNull ViewCapturePhoto photoCapture, @NonNull MaterialButton button, @NonNull FrameLayout viewSnack) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.firstGeotagging = firstGeotagging;
    this.secondGeotagging = secondGeotagging;
    this.photoCapture = photoCapture;
    this.button = button;
    this.viewSnack = viewSnack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkValCheckInMainRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValCheckInMainRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the optional parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_uk_val_check_in_main_revamp, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValCheckInMainRevampBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so after a break id names the first missing view, checked in the
    // order app bar, first and second geotagging, photo capture, button, snack container.
    missingId: {
      id = R.id.appBarTitle;
      View appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }
      // The nested bind validates the app bar's inner views and may throw on its own.
      LayoutUkValAppbarBackBinding binding_appBarTitle = LayoutUkValAppbarBackBinding.bind(appBarTitle);

      id = R.id.firstGeotagging;
      ViewGeotagging firstGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (firstGeotagging == null) {
        break missingId;
      }

      id = R.id.secondGeotagging;
      ViewGeotagging secondGeotagging = ViewBindings.findChildViewById(rootView, id);
      if (secondGeotagging == null) {
        break missingId;
      }

      id = R.id.photoCapture;
      ViewCapturePhoto photoCapture = ViewBindings.findChildViewById(rootView, id);
      if (photoCapture == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.viewSnack;
      FrameLayout viewSnack = ViewBindings.findChildViewById(rootView, id);
      if (viewSnack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUkValCheckInMainRevampBinding((CoordinatorLayout) rootView, binding_appBarTitle, firstGeotagging, secondGeotagging, photoCapture, button, viewSnack);
    }
    // Reached only after a break; the missing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
