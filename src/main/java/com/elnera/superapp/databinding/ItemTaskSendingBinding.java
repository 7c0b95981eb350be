/*
 * Binds item_task_sending, a LinearLayout row with ten required children: a barrier, a checkbox, a
 * container, a header line, a status card and five text labels. inflate always ends in bind, so
 * both ways of creating the binding apply the same checks. bind finds the children one by one and
 * stops at the first null, throwing a NullPointerException that carries that id's resource name.
 * When all ten exist, it casts the root to LinearLayout and builds the binding.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTaskSendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any type with the barrier id satisfies the lookup.
   */
  @NonNull
  public final View barrier;

  /**
   * Its id is com.facebook.stetho.R.id.checked rather than an app id, and the view found must be
   * an AppCompatCheckBox.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View lineHeader;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView taskTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView extraLabelText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Called only from bind, which guarantees that every argument is non-null.
   */
  private ItemTaskSendingBinding(@NonNull LinearLayout rootView, @NonNull View barrier,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout containerLayout,
      @NonNull View lineHeader, @NonNull CardView statusCard, @NonNull TextView nameText,
      @NonNull TextView taskTypeText, @NonNull TextView timeText,
      @NonNull TextView extraLabelText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.lineHeader = lineHeader;
    this.statusCard = statusCard;
    this.nameText = nameText;
    this.taskTypeText = taskTypeText;
    this.timeText = timeText;
    this.extraLabelText = extraLabelText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params without
    // attaching it. Attachment then happens at most once, through addView below.
    View root = inflater.inflate(R.layout.item_task_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSendingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // The ten lookups run in a fixed order. For example, if line_header and tv_status are both
    // absent, line_header is reported, because it is checked fourth and tv_status tenth.
    missingId: {
      id = R.id.barrier;
      View barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.checked;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.line_header;
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
        break missingId;
      }

      id = R.id.mcv_status;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.taskType;
      TextView taskTypeText = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeText == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_label_extra;
      TextView extraLabelText = ViewBindings.findChildViewById(rootView, id);
      if (extraLabelText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup yet throws ClassCastException here.
      return new ItemTaskSendingBinding((LinearLayout) rootView, barrier, checkBox, containerLayout,
          lineHeader, statusCard, nameText, taskTypeText, timeText, extraLabelText, statusText);
    }
    // Resources.getResourceName throws Resources.NotFoundException if id has no entry, and that
    // exception would then be thrown instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
