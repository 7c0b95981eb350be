/*
 * Gives typed access to the views of one change request row, taking the root ConstraintLayout plus
 * six children found by id. Both inflate overloads take the same path: inflate detached,
 * optionally add the root to the parent, then hand it to bind. bind searches for the children in a
 * fixed order and builds the instance only when every one is found. Otherwise it throws, naming
 * the first missing view.
 */
package com.elnera.changerequest.databinding;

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
import com.elnera.changerequest.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * One change request in the list: its task type, creation time, status pill with icon, and a divider.
 */
@Instrumented
public final class ItemChangeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final View divider;

  private ItemChangeRequestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTaskType, @NonNull TextView tvCreatedAt, @NonNull LinearLayout layoutStatus, @NonNull TextView tvStatus, @NonNull ImageView imgStatus, @NonNull View divider) {
    this.rootView = rootView;
    this.tvTaskType = tvTaskType;
    this.tvCreatedAt = tvCreatedAt;
    this.layoutStatus = layoutStatus;
    this.tvStatus = tvStatus;
    this.imgStatus = imgStatus;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout_width and layout_height cannot be turned into
    // LayoutParams at inflation time, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because inflating attached returns the parent instead of
    // the row root, and bind would then search and cast the wrong view; addView attaches it
    // afterwards.
    View root = inflater.inflate(R.layout.item_change_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. For example, if tv_created_at is absent, the tv_task_type check passes, id becomes
    // R.id.tv_created_at, the lookup returns null, and the exception names tv_created_at;
    // layout_status and later ids are never searched.
    missingId: {
      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Reached only when all six lookups returned non-null; rootView must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ItemChangeRequestBinding((ConstraintLayout) rootView, tvTaskType, tvCreatedAt, layoutStatus, tvStatus, imgStatus, divider);
    }
    // getResourceName turns the int id into a "package:id/name" string for the message, and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
