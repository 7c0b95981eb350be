/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout: a
 * ZoomImageView from this module's ui package, a ProgressBar, a RelativeLayout, four LinearLayouts
 * and three ImageViews. The inflate overloads read the layout and delegate to bind. bind resolves
 * all ten children by id, throws on the first one absent, and builds the object through the
 * private constructor, after which getRoot returns the FrameLayout.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.common.ui.ZoomImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityPhotoMitraBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so bind's final cast requires the inflated root to be one or
   * it throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom ZoomImageView from com.elnera.common.ui; bind requires a view of that class under its
   * id.
   */
  @NonNull
  public final ZoomImageView zoomImageView;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LinearLayout linearFour;

  private ActivityPhotoMitraBinding(@NonNull FrameLayout rootView,
      @NonNull ZoomImageView zoomImageView, @NonNull LinearLayout linearThree,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageTwo,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageOne,
      @NonNull LinearLayout linearTwo, @NonNull LinearLayout linearOne,
      @NonNull ImageView imageThree, @NonNull LinearLayout linearFour) {
    this.rootView = rootView;
    this.zoomImageView = zoomImageView;
    this.linearThree = linearThree;
    this.progressBar = progressBar;
    this.imageTwo = imageTwo;
    this.relativeLayout = relativeLayout;
    this.imageOne = imageOne;
    this.linearTwo = linearTwo;
    this.linearOne = linearOne;
    this.imageThree = imageThree;
    this.linearFour = linearFour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMitraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMitraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id ahead of each search lets the failure path name the absent view; lookups run in
      // this fixed order, so with several absent the first here is reported.
      id = R.id.b;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.q0;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout linearFour = ViewBindings.findChildViewById(rootView, id);
      if (linearFour == null) {
        break missingId;
      }

      id = R.id.v0;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.P0;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.o1;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.D1;
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      id = R.id.F1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All ten children must be found before the root is cast; constructor arguments follow the
      // parameter order, not the lookup order, and several parameters share a type.
      return new ActivityPhotoMitraBinding((FrameLayout) rootView, zoomImageView, linearThree, progressBar,
          imageTwo, relativeLayout, imageOne, linearTwo, linearOne, imageThree, linearFour);
    }
    // Only a break reaches here; getResourceName gives the readable name of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
