/*
 * Binds a header layout made of a ConstraintLayout root with a design-system info button,
 * notification and sync icons, an information card with an info image and a close image, a
 * connectivity card, a RecyclerView of cards, and name and agent-type texts. bind looks up the
 * twelve children by id under the given root and throws an exception naming the first one it
 * cannot find. Otherwise it hands them to the private constructor, and the instance exposes them
 * as public final fields and returns the root from getRoot.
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

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeHeaderBinding implements ViewBinding {
  /**
   * Unlike the card-rooted bindings in this package, the root here is a ConstraintLayout, so bind
   * casts rootView to that type after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FunDSButtonView infoButton;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final ImageView closeInfoImage;

  @NonNull
  public final ImageView infoImage;

  /**
   * Declared as MaterialCardView, so the view with id layout_connectivity has to be a card. The
   * generic lookup result is assigned to this type in bind.
   */
  @NonNull
  public final MaterialCardView connectivityCard;

  @NonNull
  public final ConstraintLayout informationCardLayout;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set, so
   * attaching them is up to the code using this binding.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView agentTypeText;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView messageInfoText;

  @NonNull
  public final TextView titleInfoText;

  private HomeHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FunDSButtonView infoButton, @NonNull ImageView notificationIcon,
      @NonNull ImageView syncIcon, @NonNull ImageView closeInfoImage, @NonNull ImageView infoImage,
      @NonNull MaterialCardView connectivityCard,
      @NonNull ConstraintLayout informationCardLayout, @NonNull RecyclerView cardsRecyclerView,
      @NonNull TextView agentTypeText, @NonNull TextView fullNameText,
      @NonNull TextView messageInfoText, @NonNull TextView titleInfoText) {
    this.rootLayout = rootLayout;
    this.infoButton = infoButton;
    this.notificationIcon = notificationIcon;
    this.syncIcon = syncIcon;
    this.closeInfoImage = closeInfoImage;
    this.infoImage = infoImage;
    this.connectivityCard = connectivityCard;
    this.informationCardLayout = informationCardLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.agentTypeText = agentTypeText;
    this.fullNameText = fullNameText;
    this.messageInfoText = messageInfoText;
    this.titleInfoText = titleInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Performs the twelve lookups one after another. On any null result, control jumps past the
   * return to the error path, so no HomeHeaderBinding is ever created with a missing child.
   */
  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // btn_info is resolved as the project's FunDSButtonView. If the view with that id has
      // another type, the assignment from the generic lookup fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.btn_info;
      FunDSButtonView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.ic_sync;
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.img_close_info;
      ImageView closeInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (closeInfoImage == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.layout_connectivity;
      MaterialCardView connectivityCard = ViewBindings.findChildViewById(rootView, id);
      if (connectivityCard == null) {
        break missingId;
      }

      id = R.id.layout_information_card;
      ConstraintLayout informationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationCardLayout == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_agent_type;
      TextView agentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (agentTypeText == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView messageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (messageInfoText == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView titleInfoText = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded.
      return new HomeHeaderBinding((ConstraintLayout) rootView, infoButton, notificationIcon,
          syncIcon, closeInfoImage, infoImage, connectivityCard, informationCardLayout,
          cardsRecyclerView, agentTypeText, fullNameText, messageInfoText, titleInfoText);
    }
    // Converts the id recorded by the failing step into its resource name. For example, a layout
    // without rv_cards yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
