/*
 * Binds an already-inflated MaterialCardView that shows a progress bar and two text views. bind
 * casts the root to the card type, then finds the three children by id, in order, and passes
 * everything to the private constructor. The card field and rootView are the same object. If a
 * child is missing, the lookups stop and that id's resource name is thrown in a
 * NullPointerException.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutBackgroundSyncStateRunningBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Points at the root itself, so changes made through card and through getRoot affect the same
   * view.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ProgressBar progressSyncLoading;

  @NonNull
  public final TextView tvSyncRunningMessage;

  @NonNull
  public final TextView tvSyncRunningSubtitle;

  private LayoutBackgroundSyncStateRunningBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ProgressBar progressSyncLoading,
      @NonNull TextView tvSyncRunningMessage, @NonNull TextView tvSyncRunningSubtitle) {
    this.rootView = rootView;
    this.card = card;
    this.progressSyncLoading = progressSyncLoading;
    this.tvSyncRunningMessage = tvSyncRunningMessage;
    this.tvSyncRunningSubtitle = tvSyncRunningSubtitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundSyncStateRunningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root of the wrong type fails here with
      // ClassCastException rather than through the missing-view path.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.progress_sync_loading;
      ProgressBar progressSyncLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressSyncLoading == null) {
        break missingId;
      }

      id = R.id.tv_sync_running_message;
      TextView tvSyncRunningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncRunningMessage == null) {
        break missingId;
      }

      id = R.id.tv_sync_running_subtitle;
      TextView tvSyncRunningSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncRunningSubtitle == null) {
        break missingId;
      }

      return new LayoutBackgroundSyncStateRunningBinding((MaterialCardView) rootView, card,
          progressSyncLoading, tvSyncRunningMessage, tvSyncRunningSubtitle);
    }
    // id is always set here because every break follows an assignment to it. For example, a
    // missing tv_sync_running_subtitle puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
