/*
 * Gives typed access to the views of the item_task_without_schedule layout. inflate creates the
 * layout unattached, adds it to the parent if asked, and then hands the root to bind. bind looks
 * up each required child by id, in a fixed order, and stores it in a final field. The divider
 * child is wrapped in a FundsDividerDefaultLayoutBinding by that class's own bind. Lookups stop at
 * the first missing view, whose resource name is thrown in a NullPointerException, so a returned
 * binding has every field set. The root is cast to LinearLayout, so a root of another type fails
 * with ClassCastException.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.databinding.FundsDividerDefaultLayoutBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTaskWithoutScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSetSchedule;

  /**
   * Holds the nested binding built from the divider child, not the raw divider view, so the
   * divider's contents are reached through that object.
   */
  @NonNull
  public final FundsDividerDefaultLayoutBinding divider;

  @NonNull
  public final ImageView imgBgTaskType;

  @NonNull
  public final ImageView imgIcTaskType;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskWithoutScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSetSchedule, @NonNull FundsDividerDefaultLayoutBinding divider,
      @NonNull ImageView imgBgTaskType, @NonNull ImageView imgIcTaskType,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetSchedule = btnSetSchedule;
    this.divider = divider;
    this.imgBgTaskType = imgBgTaskType;
    this.imgIcTaskType = imgIcTaskType;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskWithoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the new layout's own root, which is what bind needs. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_task_without_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskWithoutScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_set_schedule;
      TextView btnSetSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSchedule == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is first found as a plain View and then bound through its own binding class;
      // that result, not the raw view, goes to the constructor.
      FundsDividerDefaultLayoutBinding binding_divider = FundsDividerDefaultLayoutBinding.bind(divider);

      id = R.id.img_bg_task_type;
      ImageView imgBgTaskType = ViewBindings.findChildViewById(rootView, id);
      if (imgBgTaskType == null) {
        break missingId;
      }

      id = R.id.img_ic_task_type;
      ImageView imgIcTaskType = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTaskType == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTaskWithoutScheduleBinding((LinearLayout) rootView, btnSetSchedule,
          binding_divider, imgBgTaskType, imgIcTaskType, tvSubtitle, tvTitle);
    }
    // Only reached through a break, since the block otherwise returns, so id still holds the
    // failed lookup. For example, if only tv_subtitle is absent, id equals R.id.tv_subtitle and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
