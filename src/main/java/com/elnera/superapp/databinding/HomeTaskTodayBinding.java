/*
 * Binds a card layout holding a send-task MaterialButton, a link image, a
 * ProgressBarWithTextOnRight, and three texts for title, subtitle and finished task queue. bind
 * finds these six children by id under the card and throws an exception naming the first one
 * missing. Otherwise it returns a binding that exposes them as fields, with the card as root.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.custom.ProgressBarWithTextOnRight;
import com.elnera.superapp.release.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeTaskTodayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Typed as MaterialButton. If the btn_send_task view is another kind of button, bind fails with
   * a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialButton sendTaskButton;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ProgressBarWithTextOnRight progressBar;

  @NonNull
  public final AppCompatTextView finishedTaskQueueText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final TextView titleText;

  private HomeTaskTodayBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialButton sendTaskButton, @NonNull ImageView linkImage,
      @NonNull ProgressBarWithTextOnRight progressBar,
      @NonNull AppCompatTextView finishedTaskQueueText, @NonNull AppCompatTextView subTitleText,
      @NonNull TextView titleText) {
    this.rootCard = rootCard;
    this.sendTaskButton = sendTaskButton;
    this.linkImage = linkImage;
    this.progressBar = progressBar;
    this.finishedTaskQueueText = finishedTaskQueueText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Six lookups run in the order btn_send_task, img_link, progress_bar, tv_finished_task_queue,
   * tv_sub_title, tv_title. For example, if only tv_sub_title is absent, the first four succeed
   * and the fifth breaks out with its id.
   */
  @NonNull
  public static HomeTaskTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_send_task;
      MaterialButton sendTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (sendTaskButton == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithTextOnRight progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_finished_task_queue;
      AppCompatTextView finishedTaskQueueText = ViewBindings.findChildViewById(rootView, id);
      if (finishedTaskQueueText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeTaskTodayBinding((MaterialCardView) rootView, sendTaskButton, linkImage,
          progressBar, finishedTaskQueueText, subTitleText, titleText);
    }
    // id holds the value set right before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
