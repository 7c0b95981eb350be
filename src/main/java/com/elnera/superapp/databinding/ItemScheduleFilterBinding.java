/*
 * Binds the item_schedule_filter layout to a selection image and a task name text view. inflate
 * builds the tree, optionally attaches it to parent, and passes it to bind. bind looks up
 * imageViewSelection then textViewTaskName beneath the root. It returns an instance holding the
 * root and both views, or throws naming the first id it could not find.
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
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemScheduleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectionImage;

  @NonNull
  public final TextView taskName;

  private ItemScheduleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectionImage, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.selectionImage = selectionImage;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Attachment is deferred to addView, so parent only affects layout parameters. attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ItemScheduleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageViewSelection;
      ImageView selectionImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionImage == null) {
        break missingId;
      }

      // Reached only after imageViewSelection was found. If textViewTaskName is missing, id keeps
      // its value at the break, so the message names textViewTaskName.
      id = R.id.textViewTaskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException here even
      // when both children exist.
      return new ItemScheduleFilterBinding((LinearLayout) rootView, selectionImage, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
