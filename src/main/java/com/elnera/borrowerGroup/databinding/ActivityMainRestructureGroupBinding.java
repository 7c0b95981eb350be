/*
 * Binds the activity_main_restructure_group layout to an app bar binding, three buttons, a
 * ConstraintLayout Group, an inner ConstraintLayout, a FragmentContainerView, a title TextView and
 * a SegmentedProgressBar. inflate creates the root without attaching it, optionally adds it to a
 * parent, then calls bind. bind checks each id in turn and stops at the first missing one,
 * throwing an exception that names it; otherwise it builds an object that only holds the found
 * references and the root.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.custom.SegmentedProgressBar;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A private constructor and final fields mean instances exist only as the product of a fully
 * successful bind.
 */
@Instrumented
public final class ActivityMainRestructureGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout containerButtonStepEnd;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SegmentedProgressBar progressBar;

  /**
   * btnNext, secondaryButton and tertiaryButton share a type, so an argument order change compiles
   * silently but swaps the buttons.
   */
  private ActivityMainRestructureGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton tertiaryButton,
      @NonNull Group contentGroup, @NonNull ConstraintLayout containerButtonStepEnd,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView titleText,
      @NonNull SegmentedProgressBar progressBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentGroup = contentGroup;
    this.containerButtonStepEnd = containerButtonStepEnd;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRestructureGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRestructureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with parent used only for layout params; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_restructure_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRestructureGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is exposed as its own AppbarLeftTitleBinding built from the found view.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.primary_button;
      // btnNext is read from the primary_button id.
      AppCompatButton btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.content_group;
      // contentGroup is a ConstraintLayout Group, a helper that sets the visibility of the views
      // it references rather than drawing anything itself.
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.container_layout;
      // containerButtonStepEnd is filled from the container_layout id, and the cast requires that
      // view to be a ConstraintLayout.
      ConstraintLayout containerButtonStepEnd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerButtonStepEnd == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // fragmentContainer only locates the FragmentContainerView; which fragment it hosts is not
      // decided here.
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.restructure_title_text;
      // titleText comes from restructure_title_text, not from a plain title_text id.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.segmented_progress;
      // progressBar is read from the segmented_progress id, and the cast fails with
      // ClassCastException if the layout declares a different view class there.
      SegmentedProgressBar progressBar = (SegmentedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for the private field; a root of any other type
      // throws here.
      return new ActivityMainRestructureGroupBinding((ConstraintLayout) rootView, binding_appbar,
          btnNext, secondaryButton, tertiaryButton, contentGroup, containerButtonStepEnd,
          fragmentContainer, titleText, progressBar);
    }
    // Because the checks run top to bottom, a layout missing both tertiary_button and
    // segmented_progress reports tertiary_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
