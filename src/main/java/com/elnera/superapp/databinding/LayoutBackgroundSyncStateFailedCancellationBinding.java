/*
 * Binds an already-inflated MaterialCardView whose children are a retry text view, an icon and two
 * text views. bind takes a root created elsewhere, finds the four children by id in a fixed order,
 * and passes them with the root to the private constructor. The root doubles as the card field, so
 * rootView and card point at the same object. Lookups halt at the first absent child, and its
 * resource name is thrown in a NullPointerException, so no binding is built with a null field.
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
public final class LayoutBackgroundSyncStateFailedCancellationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnSyncRetryCancellation;

  /**
   * Same object as rootView; it is set from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imgSyncFailedCancellationIcon;

  @NonNull
  public final TextView tvSyncFailedCancellationLastUpdate;

  @NonNull
  public final TextView tvSyncFailedCancellationTitle;

  private LayoutBackgroundSyncStateFailedCancellationBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnSyncRetryCancellation, @NonNull MaterialCardView card,
      @NonNull ImageView imgSyncFailedCancellationIcon,
      @NonNull TextView tvSyncFailedCancellationLastUpdate,
      @NonNull TextView tvSyncFailedCancellationTitle) {
    this.rootView = rootView;
    this.btnSyncRetryCancellation = btnSyncRetryCancellation;
    this.card = card;
    this.imgSyncFailedCancellationIcon = imgSyncFailedCancellationIcon;
    this.tvSyncFailedCancellationLastUpdate = tvSyncFailedCancellationLastUpdate;
    this.tvSyncFailedCancellationTitle = tvSyncFailedCancellationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundSyncStateFailedCancellationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sync_retry_cancellation;
      TextView btnSyncRetryCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncRetryCancellation == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root of the wrong type fails with ClassCastException
      // even if every child exists. id keeps the previous lookup's value because this step cannot
      // break out.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_sync_failed_cancellation_icon;
      ImageView imgSyncFailedCancellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailedCancellationIcon == null) {
        break missingId;
      }

      id = R.id.tv_sync_failed_cancellation_last_update;
      TextView tvSyncFailedCancellationLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFailedCancellationLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_sync_failed_cancellation_title;
      TextView tvSyncFailedCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFailedCancellationTitle == null) {
        break missingId;
      }

      return new LayoutBackgroundSyncStateFailedCancellationBinding((MaterialCardView) rootView,
          btnSyncRetryCancellation, card, imgSyncFailedCancellationIcon,
          tvSyncFailedCancellationLastUpdate, tvSyncFailedCancellationTitle);
    }
    // For example, if btn_sync_retry_cancellation is found but img_sync_failed_cancellation_icon
    // is not, id still equals the icon id and the message names the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
