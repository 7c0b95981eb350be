/*
 * Binds item_task_drawer, a LinearLayout row holding an image and two text views. inflate builds
 * the view tree and passes it to bind. bind finds imgTask, txtMajelis and txtTaskType in that
 * order and throws a NullPointerException naming the first one that is absent. The container field
 * comes from no child lookup: it is the root itself, so rootView and container are one object.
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
public final class ItemTaskDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView majelisText;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskTypeText;

  /**
   * Parameter order differs from field order here, with taskImage second, so any call must follow
   * this parameter list rather than the field list.
   */
  private ItemTaskDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageView taskImage,
      @NonNull LinearLayout container, @NonNull TextView majelisText,
      @NonNull TextView taskTypeText) {
    this.rootView = rootView;
    this.container = container;
    this.majelisText = majelisText;
    this.taskImage = taskImage;
    this.taskTypeText = taskTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDrawerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    missingId: {
      id = R.id.imgTask;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      // The cast happens after imgTask is found but before the text views are looked up. A root
      // that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txtMajelis;
      TextView majelisText = ViewBindings.findChildViewById(rootView, id);
      if (majelisText == null) {
        break missingId;
      }

      id = R.id.txtTaskType;
      TextView taskTypeText = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeText == null) {
        break missingId;
      }

      return new ItemTaskDrawerBinding((LinearLayout) rootView, taskImage, container, majelisText,
          taskTypeText);
    }
    // For example, if txtMajelis is absent, id still holds the value assigned just before that
    // lookup, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
