/*
 * Inflates or binds an item with a LinearLayout root containing an included divider layout, two
 * ImageViews, a RecyclerView and two TextViews, all required. bind looks up the six children by id
 * in order, wraps the divider in its own nested binding, and builds this binding only when every
 * lookup succeeds. The first missing view stops the sequence and produces a NullPointerException
 * naming its resource id.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.ui.databinding.FundsDividerDefaultLayoutBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemMitraRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds a nested binding for the included divider rather than the raw view, so the divider's own
   * views are reached through this field.
   */
  @NonNull
  public final FundsDividerDefaultLayoutBinding dividerLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private ItemMitraRevampBinding(@NonNull LinearLayout rootLayout,
      @NonNull FundsDividerDefaultLayoutBinding dividerLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootLayout = rootLayout;
    this.dividerLayout = dividerLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMitraRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params. addView
    // below attaches the view only when asked.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraRevampBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the message after the block can name it. For example, if
    // the divider is found but the left image is not, id is R.id.Z0.
    int id;
    missingId: {
      id = R.id.h0;
      View dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }
      // The found divider view is passed to the divider binding's bind before the remaining
      // lookups run.
      FundsDividerDefaultLayoutBinding binding_dividerLayout = FundsDividerDefaultLayoutBinding.bind(dividerLayout);

      id = R.id.Z0;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.b1;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.J1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ItemMitraRevampBinding((LinearLayout) rootView, binding_dividerLayout, leftImage,
          rightImage, recyclerView, titleText, descriptionText);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
