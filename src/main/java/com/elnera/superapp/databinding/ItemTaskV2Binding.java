/*
 * Binds item_task_v2, a ConstraintLayout row with ten required children: a divider, two images, a
 * processing LinearLayout, a new-item indicator, a tag RecyclerView and four text views. inflate
 * inflates the layout and always finishes in bind. bind resolves each id in turn and either
 * returns a binding holding all ten children plus the root, or throws a NullPointerException
 * naming the first id it could not find. The fields are public and final, so callers read views
 * directly and each binding stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTaskV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView taskBackgroundImage;

  @NonNull
  public final ImageView taskIconImage;

  /**
   * Any LinearLayout, or subclass of it, with id ll_being_processed satisfies this. A different
   * view type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout processingLayout;

  @NonNull
  public final View newIndicator;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order here matches field order. bind is the only caller and passes only views it has
   * already null-checked.
   */
  private ItemTaskV2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView taskBackgroundImage, @NonNull ImageView taskIconImage,
      @NonNull LinearLayout processingLayout, @NonNull View newIndicator,
      @NonNull RecyclerView tagList, @NonNull TextView messageText, @NonNull TextView subTitleText,
      @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.taskBackgroundImage = taskBackgroundImage;
    this.taskIconImage = taskIconImage;
    this.processingLayout = processingLayout;
    this.newIndicator = newIndicator;
    this.tagList = tagList;
    this.messageText = messageText;
    this.subTitleText = subTitleText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_task_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskV2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // Views are checked from divider to tv_title. For example, if tv_message and tv_title are both
    // missing, id is left at tv_message, the seventh lookup, and that is the name reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_bg_task_type;
      ImageView taskBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (taskBackgroundImage == null) {
        break missingId;
      }

      id = R.id.img_ic_task_type;
      ImageView taskIconImage = ViewBindings.findChildViewById(rootView, id);
      if (taskIconImage == null) {
        break missingId;
      }

      id = R.id.ll_being_processed;
      LinearLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }

      id = R.id.new_indicator;
      View newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      // findChildViewById searches only below this binding's own root, so the rv_tag found belongs
      // to this row.
      id = R.id.rv_tag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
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

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // all ten children have been found.
      return new ItemTaskV2Binding((ConstraintLayout) rootView, divider, taskBackgroundImage,
          taskIconImage, processingLayout, newIndicator, tagList, messageText, subTitleText,
          statusText, titleText);
    }
    // id still holds the last value assigned to it, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
