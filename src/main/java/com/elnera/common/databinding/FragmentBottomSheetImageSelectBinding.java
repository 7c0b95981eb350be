/*
 * Binds an image-selection bottom sheet, whose root ConstraintLayout contains an ImageView, two
 * LinearLayouts and a TextView, to typed fields. bind resolves the image, then the first and
 * second layouts, then the title. It exposes the root twice, as rootView through getRoot and as
 * the public content field. inflate creates the tree, adds it to parent only when asked, and hands
 * it to bind, so both paths fail the same way, with a NullPointerException naming the first
 * missing id.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetImageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView titleText;

  private FragmentBottomSheetImageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ConstraintLayout content,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.content = content;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is invoked on it
    // directly.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetImageSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id tracks the current lookup, so breaking out after the layouts are found but the title is
    // absent yields R.id.T1 in the message.
    missingId: {
      id = R.id.D0;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.m1;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.n1;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root cast sits before the title lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when the title is missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.T1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // content and rootView point to the same ConstraintLayout.
      return new FragmentBottomSheetImageSelectBinding((ConstraintLayout) rootView, image,
          firstLayout, secondLayout, content, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
