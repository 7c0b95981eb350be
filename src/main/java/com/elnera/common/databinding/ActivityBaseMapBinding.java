/*
 * Binds one inflated layout to typed references for its child views, one nested binding for an
 * included layout, and a ConstraintLayout root. Either inflate overload reads the layout and hands
 * its root to bind. bind looks up each required child by id and passes them to the private
 * constructor, and a caller may also call bind directly on a view already inflated. The fields are
 * final and never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityBaseMapBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageView;

  /**
   * Binding of an included layout, built in bind from the child view found under its id by that
   * layout's own bind method.
   */
  @NonNull
  public final AppbarLeftTitleBinding appbarLeftTitle;

  private ActivityBaseMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull ImageView imageView, @NonNull AppbarLeftTitleBinding appbarLeftTitle
  ) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.fragmentContainer = fragmentContainer;
    this.frameContainer = frameContainer;
    this.appCompatImageView = appCompatImageView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageView = imageView;
    this.appbarLeftTitle = appbarLeftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without attaching; attaching is done on the next lines, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws: any id that is not found ends in an exception, and the
   * root must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityBaseMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it still names the view that was not
      // found; with several views missing, the first in this order is the one reported.
      id = R.id.j0;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.w0;
      View appbarLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarLeftTitle == null) {
        break missingId;
      }
      // The included view is bound here, before the lookups below, so any failure raised by the
      // nested bind comes before those ids are checked.
      AppbarLeftTitleBinding binding_appbarLeftTitle = AppbarLeftTitleBinding.bind(appbarLeftTitle);

      id = R.id.I0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.S0;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.p1;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.z1;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.d2;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ActivityBaseMapBinding((ConstraintLayout) rootView, constraintContainer, fragmentContainer,
          frameContainer, appCompatImageView, textOne, textTwo, imageView, binding_appbarLeftTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
