/*
 * Binds the item_visit_list layout: a ConstraintLayout root with a divider view, an ImageView and
 * three TextViews. inflate creates the tree and calls bind. bind finds all five children by id in
 * a fixed order and builds the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemVisitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is typed as a plain View, so a view of any class with that id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView photoImage;

  /**
   * titleText and subtitleText come from visit_title_text and visit_subtitle_text, and
   * tvFinishLabel comes from detail_text.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvFinishLabel;

  private ItemVisitListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView photoImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView tvFinishLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvFinishLabel = tvFinishLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the root being attached; a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitListBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. For example, if detail_text is absent, the four lookups
    // before it succeed, id equals R.id.detail_text, and the message names detail_text.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.visit_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.visit_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView tvFinishLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemVisitListBinding((ConstraintLayout) rootView, divider, photoImage, titleText,
          subtitleText, tvFinishLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
