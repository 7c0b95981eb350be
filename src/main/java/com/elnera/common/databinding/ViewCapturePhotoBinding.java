/*
 * Binds a ConstraintLayout view that holds a frame, an icon, an image and three text views, and
 * gives callers a typed field for each. inflate() builds the layout from R.layout.R without
 * attaching it, adds it to the parent only on request, and hands the root to bind(). bind()
 * resolves the six children in order and stops at the first one that is absent. The root also
 * serves as container, so rootView and container are the same object.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewCapturePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvNotCompleted;

  @NonNull
  public final TextView tvTitle;

  private ViewCapturePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull TextView tvCompleted, @NonNull TextView tvNotCompleted, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.tvCompleted = tvCompleted;
    this.tvNotCompleted = tvNotCompleted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCapturePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it naming the child that
    // failed. If frame and icon resolve but image does not, the exception names R.id.X0's
    // resource.
    missingId: {
      id = R.id.e;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's role as container is filled
      // by casting rather than by lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.A0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.X0;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.X1;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.k2;
      TextView tvNotCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCompleted == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCapturePhotoBinding((ConstraintLayout) rootView, frame, container, icon, image,
          tvCompleted, tvNotCompleted, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCapturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // add below happens only on request, and bind validates the same root either way.
    View root = inflater.inflate(R.layout.R, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }
}
