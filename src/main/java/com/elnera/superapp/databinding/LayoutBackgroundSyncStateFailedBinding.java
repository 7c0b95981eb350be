/*
 * Binds an already-inflated MaterialCardView that holds a retry text view, an icon and three text
 * views. Only bind is offered, so callers pass a root created elsewhere. bind looks up five
 * children by id, in order, before building the binding. The root serves twice, as rootView and as
 * the card field, both cast to MaterialCardView. The first child that cannot be found ends the
 * lookups, and its resource name goes into a NullPointerException, so a returned binding has every
 * field set.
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
public final class LayoutBackgroundSyncStateFailedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnSyncRetry;

  /**
   * Refers to the same object as rootView rather than to a separate child view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imgSyncFailedIcon;

  @NonNull
  public final TextView tvSyncFailedDetail;

  @NonNull
  public final TextView tvSyncFailedLastUpdate;

  @NonNull
  public final TextView tvSyncFailedTitle;

  private LayoutBackgroundSyncStateFailedBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnSyncRetry, @NonNull MaterialCardView card,
      @NonNull ImageView imgSyncFailedIcon, @NonNull TextView tvSyncFailedDetail,
      @NonNull TextView tvSyncFailedLastUpdate, @NonNull TextView tvSyncFailedTitle) {
    this.rootView = rootView;
    this.btnSyncRetry = btnSyncRetry;
    this.card = card;
    this.imgSyncFailedIcon = imgSyncFailedIcon;
    this.tvSyncFailedDetail = tvSyncFailedDetail;
    this.tvSyncFailedLastUpdate = tvSyncFailedLastUpdate;
    this.tvSyncFailedTitle = tvSyncFailedTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundSyncStateFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sync_retry;
      TextView btnSyncRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncRetry == null) {
        break missingId;
      }

      // The card is the root itself, so no lookup or id update is needed. A root that is not a
      // MaterialCardView throws ClassCastException at this cast, before the remaining lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.img_sync_failed_icon;
      ImageView imgSyncFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSyncFailedIcon == null) {
        break missingId;
      }

      id = R.id.tv_sync_failed_detail;
      TextView tvSyncFailedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFailedDetail == null) {
        break missingId;
      }

      id = R.id.tv_sync_failed_last_update;
      TextView tvSyncFailedLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFailedLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_sync_failed_title;
      TextView tvSyncFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFailedTitle == null) {
        break missingId;
      }

      return new LayoutBackgroundSyncStateFailedBinding((MaterialCardView) rootView, btnSyncRetry,
          card, imgSyncFailedIcon, tvSyncFailedDetail, tvSyncFailedLastUpdate, tvSyncFailedTitle);
    }
    // Only reached by a break, so id names the failed lookup. For example, a missing
    // tv_sync_failed_title leaves id at that value after the four earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
