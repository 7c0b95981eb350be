/*
 * Holds typed references to the views of one inflated layout with a ConstraintLayout root: a
 * CameraX PreviewView, an AppBarLayout, a Toolbar, a ShapeableImageView, two ImageViews and a
 * TextView. Either inflate overload reads the layout and passes its root to bind. bind resolves
 * all seven children by id and hands them to the private constructor, or throws naming the first
 * id it cannot find.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityKtpCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, and the
   * lookup in bind is typed to that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final ImageView imageOne;

  private ActivityKtpCameraBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView textView, @NonNull ImageView imageTwo,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeableImageView shapeableImage,
      @NonNull PreviewView cameraView, @NonNull ImageView imageOne) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.imageTwo = imageTwo;
    this.appBarLayout = appBarLayout;
    this.shapeableImage = shapeableImage;
    this.cameraView = cameraView;
    this.imageOne = imageOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtpCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtpCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtpCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id holds the id being searched for at each step, so the code after the block can name the
      // view that was absent; the first missing id in this order is the one reported.
      id = R.id.Q;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.T0;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.h1;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.i1;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.r1;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.U1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.e2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view exception.
      return new ActivityKtpCameraBinding((ConstraintLayout) rootView, toolbar, textView, imageTwo,
          appBarLayout, shapeableImage, cameraView, imageOne);
    }
    // Runs only after a break; the resource name of id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
