/*
 * Binds the item_task_completed_v2 layout, whose root is a ConstraintLayout, to seven required
 * children, including a RecyclerView for tags. Callers either use inflate, which always ends in
 * bind, or call bind on a root they already hold. bind checks each id in turn and stops at the
 * first absent one, throwing a NullPointerException with that id's resource name. Only a complete
 * set of views reaches the constructor.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTaskCompletedV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView priorityLabelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  private ItemTaskCompletedV2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView checkImage, @NonNull RecyclerView tagList, @NonNull View spacer,
      @NonNull TextView priorityLabelText, @NonNull TextView statusText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.checkImage = checkImage;
    this.tagList = tagList;
    this.spacer = spacer;
    this.priorityLabelText = priorityLabelText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCompletedV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for its layout params. Attachment, when requested, is done
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_completed_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCompletedV2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // Order decides the error message: divider is checked first and tv_title last, so a layout
    // lacking both reports divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // This id is taken from com.facebook.stetho.R instead of the app's R class. The lookup and
      // null check work the same way as the others.
      id = com.facebook.stetho.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_label_prio;
      TextView priorityLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabelText == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups have succeeded.
      return new ItemTaskCompletedV2Binding((ConstraintLayout) rootView, divider, checkImage,
          tagList, spacer, priorityLabelText, statusText, titleText);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
