/*
 * Binds a photo result layout rooted in a FrameLayout to fifteen typed child fields: image views,
 * a button, text views, linear and relative layouts and a progress bar. An inflate overload
 * inflates the layout and forwards the root to bind. bind resolves each child in a fixed order and
 * builds the object only after every lookup succeeds. The first missing child ends binding with a
 * NullPointerException that names its id. Apart from the final references, the class keeps no
 * state.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityPhotoResultBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a FrameLayout, so getRoot returns that
   * type and bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declaration order differs from both the constructor and bind. The constructor assigns by name,
   * so reordering these declarations has no effect.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ImageView photoResult;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final ImageView imgSelfie;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Parameters follow bind's lookup order, starting with photoResult and button. Several
   * same-typed ones sit side by side, such as text1 and text2 or layout1 and layout2, so a swap
   * there would compile and misassign views.
   */
  private ActivityPhotoResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoResult,
      @NonNull Button button, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull ImageView image2,
      @NonNull LinearLayout layout3, @NonNull RelativeLayout layout4, @NonNull ImageView imgSelfie,
      @NonNull LinearLayout layout5, @NonNull ImageView image4, @NonNull ProgressBar progressBar,
      @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.image2 = image2;
    this.layout3 = layout3;
    this.photoResult = photoResult;
    this.button = button;
    this.text1 = text1;
    this.text2 = text2;
    this.layout4 = layout4;
    this.imgSelfie = imgSelfie;
    this.layout5 = layout5;
    this.image4 = image4;
    this.progressBar = progressBar;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout passed to bind; when created through inflate, it is the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return ActivityPhotoResultBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater create fitting layout params while
    // keeping attachment explicit.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // The parent must be non-null here when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding follows attachment, so a lookup failure leaves the root attached to the parent.
    return ActivityPhotoResultBinding.bind(root);
  }

  @NonNull
  public static ActivityPhotoResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.c;
      // First of fifteen sequential lookups among the root's descendants. The block stops at the
      // first null, so only that id is reported.
      ImageView photoResult = ViewBindings.findChildViewById(rootView, id);
      if (photoResult == null) {
        break missingId;
      }

      id = R.id.o;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // R.id.s is read as a TextView here, while the review binding reads the same id as a Button.
      // If the view under it were not a TextView, this assignment would throw ClassCastException
      // instead of returning null.
      id = R.id.s;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.w;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.J;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.X;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.Z;
      // The only RelativeLayout among the children; its type must match the layout, or the
      // assignment throws ClassCastException.
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.x0;
      ImageView imgSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imgSelfie == null) {
        break missingId;
      }

      id = R.id.L0;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.X0;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. The cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new ActivityPhotoResultBinding((FrameLayout) rootView, photoResult, button, text1, text2,
          layout1, layout2, image2, layout3, layout4, imgSelfie, layout5, image4, progressBar,
          text3, text4);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a mismatched layout surfaces at bind time rather than when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
