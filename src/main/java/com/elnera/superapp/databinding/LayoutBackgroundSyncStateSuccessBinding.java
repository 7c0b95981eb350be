/*
 * Binds an already-inflated MaterialCardView with close and status icons and two text views. bind
 * casts the root to the card type, then finds the four children by id in a fixed order and builds
 * the binding through the private constructor. Both rootView and card refer to that same root. The
 * first child that cannot be found stops binding with a NullPointerException carrying its resource
 * name, so a returned binding has no null fields.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutBackgroundSyncStateSuccessBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root itself, cast again in bind, so this field and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imgSyncSuccessClose;

  @NonNull
  public final ImageView imgSyncSuccessIcon;

  @NonNull
  public final TextView tvSyncSuccessMessage;

  @NonNull
  public final TextView tvSyncSuccessSubtitle;

  private LayoutBackgroundSyncStateSuccessBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView imgSyncSuccessClose,
      @NonNull ImageView imgSyncSuccessIcon, @NonNull TextView tvSyncSuccessMessage,
      @NonNull TextView tvSyncSuccessSubtitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgSyncSuccessClose = imgSyncSuccessClose;
    this.imgSyncSuccessIcon = imgSyncSuccessIcon;
    this.tvSyncSuccessMessage = tvSyncSuccessMessage;
    this.tvSyncSuccessSubtitle = tvSyncSuccessSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundSyncStateSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Done first and without touching id, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_sync_success_close;
      ImageView imgSyncSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncSuccessClose == null) {
        break missingId;
      }

      id = R.id.img_sync_success_icon;
      ImageView imgSyncSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tv_sync_success_message;
      TextView tvSyncSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tv_sync_success_subtitle;
      TextView tvSyncSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncSuccessSubtitle == null) {
        break missingId;
      }

      return new LayoutBackgroundSyncStateSuccessBinding((MaterialCardView) rootView, card,
          imgSyncSuccessClose, imgSyncSuccessIcon, tvSyncSuccessMessage, tvSyncSuccessSubtitle);
    }
    // id is the last one assigned before the break. For example, if the close icon is found but
    // img_sync_success_icon is not, the message names img_sync_success_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
