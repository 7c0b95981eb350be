/*
 * Holds typed references to the child views of a card layout with separate containers for a cash
 * handling summary, an empty state and an error state, plus a progress bar and a reload button.
 * The static bind method is the only way to build an instance. It looks up each of the twenty
 * child views by resource id under a given root and stops at the first id that is not found.
 * Otherwise it passes them all to the private constructor. Callers then read the public final
 * fields directly and use getRoot to obtain the card itself.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeCashHandlingSummaryBinding implements ViewBinding {
  /**
   * The root card itself is kept private and exposed only through getRoot. It is the same object
   * that was passed to bind, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final AppCompatButton reloadButton;

  /**
   * The summary, empty and error containers are separate groups found by id. This class holds all
   * three and sets no visibility, so switching between them is left to the code that uses the
   * binding.
   */
  @NonNull
  public final ConstraintLayout cashHandlingSummaryContainer;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView linkEmptyImage;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final ImageView stateErrorImage;

  @NonNull
  public final ConstraintLayout informationCardLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageInfoText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView stateErrorText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleEmptyText;

  @NonNull
  public final TextView titleErrorText;

  @NonNull
  public final TextView titleInfoText;

  @NonNull
  public final TextView totalText;

  /**
   * Only stores the references. Because the constructor is private, bind is its sole caller, and
   * bind has already rejected any null lookup.
   */
  private HomeCashHandlingSummaryBinding(@NonNull MaterialCardView rootCard,
      @NonNull AppCompatButton reloadButton,
      @NonNull ConstraintLayout cashHandlingSummaryContainer,
      @NonNull ConstraintLayout emptyContainer, @NonNull ConstraintLayout errorContainer,
      @NonNull ImageView infoImage, @NonNull ImageView linkImage, @NonNull ImageView linkEmptyImage,
      @NonNull ImageView stateImage, @NonNull ImageView stateErrorImage,
      @NonNull ConstraintLayout informationCardLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView messageInfoText, @NonNull TextView stateText,
      @NonNull TextView stateErrorText, @NonNull AppCompatTextView subTitleText,
      @NonNull TextView titleText, @NonNull TextView titleEmptyText,
      @NonNull TextView titleErrorText, @NonNull TextView titleInfoText,
      @NonNull TextView totalText) {
    this.rootCard = rootCard;
    this.reloadButton = reloadButton;
    this.cashHandlingSummaryContainer = cashHandlingSummaryContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.infoImage = infoImage;
    this.linkImage = linkImage;
    this.linkEmptyImage = linkEmptyImage;
    this.stateImage = stateImage;
    this.stateErrorImage = stateErrorImage;
    this.informationCardLayout = informationCardLayout;
    this.progressBar = progressBar;
    this.messageInfoText = messageInfoText;
    this.stateText = stateText;
    this.stateErrorText = stateErrorText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.titleEmptyText = titleEmptyText;
    this.titleErrorText = titleErrorText;
    this.titleInfoText = titleInfoText;
    this.totalText = totalText;
  }

  /**
   * Returns the card passed to bind, which satisfies ViewBinding so generic code can attach or
   * inspect the layout's root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Resolves each required child of rootView by id in a fixed order and fails fast on the first
   * miss. A rootView that is not a MaterialCardView can pass every lookup and then fail with a
   * ClassCastException at construction.
   */
  @NonNull
  public static HomeCashHandlingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id the error names. If both img_info and tv_total were
      // absent, the message would cite img_info, because its check runs first and breaks out
      // before tv_total is tried.
      id = R.id.btn_reload;
      AppCompatButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.container_cash_handling_summary;
      ConstraintLayout cashHandlingSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashHandlingSummaryContainer == null) {
        break missingId;
      }

      id = R.id.container_empty;
      ConstraintLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.container_error;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.img_link_empty;
      ImageView linkEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (linkEmptyImage == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.img_state_error;
      ImageView stateErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImage == null) {
        break missingId;
      }

      id = R.id.layout_information_card;
      ConstraintLayout informationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationCardLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView messageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_state_error;
      TextView stateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title_error;
      TextView titleErrorText = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorText == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView titleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so every constructor
      // argument meets its NonNull annotation.
      return new HomeCashHandlingSummaryBinding((MaterialCardView) rootView, reloadButton,
          cashHandlingSummaryContainer, emptyContainer, errorContainer, infoImage, linkImage,
          linkEmptyImage, stateImage, stateErrorImage, informationCardLayout, progressBar,
          messageInfoText, stateText, stateErrorText, subTitleText, titleText, titleEmptyText,
          titleErrorText, titleInfoText, totalText);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
