/*
 * Resolves the views of one home-screen change request card into final fields, so holders read
 * them directly instead of calling findViewById on each use. Inflation always goes through the
 * three-argument inflate, which inflates detached, attaches on request and passes the root to
 * bind. bind requires six children with known ids and a ConstraintLayout root. The first absent
 * child stops the search and becomes the subject of the thrown exception.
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
 * One change request card on the home screen: type icon and text, creation time, and status pill.
 */
@Instrumented
public final class ItemHomeChangeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTaskType;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final LinearLayout viewStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView imgStatus;

  private ItemHomeChangeRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTaskType, @NonNull TextView tvTaskType, @NonNull TextView tvCreatedAt, @NonNull LinearLayout viewStatus, @NonNull TextView tvStatus, @NonNull ImageView imgStatus) {
    this.rootView = rootView;
    this.imgTaskType = imgTaskType;
    this.tvTaskType = tvTaskType;
    this.tvCreatedAt = tvCreatedAt;
    this.viewStatus = viewStatus;
    this.tvStatus = tvStatus;
    this.imgStatus = imgStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from its XML width and
    // height until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because an attached inflate returns the parent rather than the
    // card root, which bind must receive; the optional addView reproduces attaching without losing
    // the root.
    View root = inflater.inflate(R.layout.item_home_change_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChangeRequestBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in declaration order, with id updated before each search, so a break
    // always leaves the failing id behind. For example, if view_status is missing, img_task_type,
    // tv_task_type and tv_created_at are found, id becomes R.id.view_status, its lookup returns
    // null, and tv_status and img_status are never searched.
    missingId: {
      id = R.id.img_task_type;
      ImageView imgTaskType = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskType == null) {
        break missingId;
      }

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

      id = R.id.view_status;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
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
      // Only reached once all six views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemHomeChangeRequestBinding((ConstraintLayout) rootView, imgTaskType, tvTaskType, tvCreatedAt, viewStatus, tvStatus, imgStatus);
    }
    // Converts the failing int id to its "package:id/name" form for the exception text; an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
