/*
 * Gives typed access to one dropdown entry from item_dropdown. inflate builds the tree, and bind
 * checks the icon, taskDetail, title and tvDesc views in that order. It constructs the object only
 * when all four are present; otherwise it throws with the first missing id's resource name.
 */
package com.elnera.homevisit.databinding;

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

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout item_dropdown, whose root is a LinearLayout.
 */
@Instrumented
public final class ItemDropdownBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Found by R.id.dropdown_detail; this id, like dropdown_icon and dropdown_desc, is also read by
   * LayoutDropdownBinding, so both layouts use these ids.
   */
  @NonNull
  public final LinearLayout taskDetail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  private final LinearLayout rootView;

  private ItemDropdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull LinearLayout taskDetail, @NonNull TextView title, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.icon = icon;
    this.taskDetail = taskDetail;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the later addView uses those params, which is why
    // parent goes in even though inflation is told not to attach.
    View root = inflater.inflate(R.layout.item_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown_icon;
      // The assignment target fixes the generic type, so a view with this id that is not an
      // ImageView fails with ClassCastException here instead of taking the null branch.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.dropdown_detail;
      LinearLayout taskDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskDetail == null) {
        break missingId;
      }

      id = R.id.dropdown_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.dropdown_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemDropdownBinding((LinearLayout) rootView, icon, taskDetail, title, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
