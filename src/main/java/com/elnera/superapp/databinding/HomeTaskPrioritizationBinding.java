/*
 * Binds a card layout with a background view, a main and an empty container, a Lottie progress
 * animation, two RecyclerViews for progress and tasks, a state image and several texts. bind looks
 * up these twelve children by id under the root card and aborts with a NullPointerException naming
 * the first missing id. Otherwise it passes them to the private constructor. Callers read the
 * resulting fields directly, and getRoot returns the card.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeTaskPrioritizationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Bound as a plain View, so any view type under id background is accepted.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * The id img_progress is bound as a LottieAnimationView, not a plain ImageView. A layout that
   * places an ordinary ImageView there fails with a ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ImageView stateImage;

  /**
   * Two separate RecyclerViews are held, one for progress and one for tasks. Each needs its own
   * adapter from the caller, and neither is configured here.
   */
  @NonNull
  public final RecyclerView progressRecyclerView;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleEmptyText;

  /**
   * Called only from bind after every lookup succeeded, so all twelve references are non-null.
   */
  private HomeTaskPrioritizationBinding(@NonNull MaterialCardView rootCard,
      @NonNull View backgroundView, @NonNull ConstraintLayout emptyContainer,
      @NonNull ConstraintLayout mainContainer, @NonNull LottieAnimationView progressAnimation,
      @NonNull ImageView stateImage, @NonNull RecyclerView progressRecyclerView,
      @NonNull RecyclerView taskRecyclerView, @NonNull TextView progressText,
      @NonNull TextView stateText, @NonNull TextView subTitleText, @NonNull TextView titleText,
      @NonNull TextView titleEmptyText) {
    this.rootCard = rootCard;
    this.backgroundView = backgroundView;
    this.emptyContainer = emptyContainer;
    this.mainContainer = mainContainer;
    this.progressAnimation = progressAnimation;
    this.stateImage = stateImage;
    this.progressRecyclerView = progressRecyclerView;
    this.taskRecyclerView = taskRecyclerView;
    this.progressText = progressText;
    this.stateText = stateText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.titleEmptyText = titleEmptyText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Lookups run in this order: background, container_empty, container_main, img_progress,
   * img_state, rv_progress, rv_task, tv_progress, tv_state, tv_sub_title, tv_title,
   * tv_title_empty. The first null result ends the block, and that id is the one reported.
   */
  @NonNull
  public static HomeTaskPrioritizationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.container_empty;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.container_main;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.img_progress;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView progressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (progressRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView titleEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyText == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView only here, after all the children have been found.
      return new HomeTaskPrioritizationBinding((MaterialCardView) rootView, backgroundView,
          emptyContainer, mainContainer, progressAnimation, stateImage, progressRecyclerView,
          taskRecyclerView, progressText, stateText, subTitleText, titleText, titleEmptyText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
