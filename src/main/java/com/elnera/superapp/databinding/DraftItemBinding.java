/*
 * Binds the draft_item layout to typed fields: a LinearLayout root holding a ConstraintLayout
 * container, a date TextView, two CardViews and three AppCompatTextViews. inflate builds the tree
 * without attaching it, adds it to parent if asked, then passes it to bind. bind looks up each
 * child by ID in a fixed order. It either returns a binding that holds all seven children or
 * throws an exception naming the first ID it could not find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final TextView draftDate;

  @NonNull
  public final CardView mcvStatus;

  @NonNull
  public final CardView mcvTaskType;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTypeTask;

  private DraftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull TextView draftDate,
      @NonNull CardView mcvStatus, @NonNull CardView mcvTaskType,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTypeTask) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.draftDate = draftDate;
    this.mcvStatus = mcvStatus;
    this.mcvTaskType = mcvTaskType;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTypeTask = tvTypeTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params against parent.
    // It still returns the layout's own root rather than parent, and bind then casts that root to
    // LinearLayout.
    @NonNull
    View root = inflater.inflate(R.layout.draft_item, parent, false);
    // Attaching here keeps the returned root the same either way. A true flag with a null parent
    // throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftItemBinding bind(@NonNull View rootView) {
    // missing resource IDs
    int id;
    // Any missing view breaks out of this labelled block, skips the return and reaches the throw.
    // For example, if tv_status is absent, id stays R.id.tv_status and tv_type_task is never
    // searched.
    missingId: {
      id = R.id.container_item;
      ConstraintLayout containerItem = ViewBindings.findChildViewById(rootView, id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.draft_date;
      TextView draftDate = ViewBindings.findChildViewById(rootView, id);
      if (draftDate == null) {
        break missingId;
      }

      id = R.id.mcv_status;
      CardView mcvStatus = ViewBindings.findChildViewById(rootView, id);
      if (mcvStatus == null) {
        break missingId;
      }

      id = R.id.mcv_task_type;
      CardView mcvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (mcvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type_task;
      AppCompatTextView tvTypeTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTask == null) {
        break missingId;
      }

      return new DraftItemBinding((LinearLayout) rootView, containerItem, draftDate, mcvStatus,
          mcvTaskType, tvName, tvStatus, tvTypeTask);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
