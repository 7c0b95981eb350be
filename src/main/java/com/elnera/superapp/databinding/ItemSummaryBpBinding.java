/*
 * Binds the item_summary_bp layout by inflating it or by taking a root the caller already has. It
 * looks up seven required children by id and keeps them, with the root, in final fields that
 * callers read directly. inflate hands its result to bind, so both routes run the same checks.
 * bind returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first absent id. The root itself serves as container, so the
 * root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class ItemSummaryBpBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns this exact instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final CircleImageView circleImage;

  /**
   * The same object as rootView: bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircularProgressIndicator completionProgress;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView taskLeftText;

  /**
   * Only bind calls this, and only after every view has been found non-null, so the NonNull
   * annotations hold for every instance.
   */
  private ItemSummaryBpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkImage,
      @NonNull CircleImageView circleImage, @NonNull ConstraintLayout container,
      @NonNull CircularProgressIndicator completionProgress, @NonNull TextView initialsText,
      @NonNull TextView nameText, @NonNull TextView percentageText,
      @NonNull TextView taskLeftText) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.circleImage = circleImage;
    this.container = container;
    this.completionProgress = completionProgress;
    this.initialsText = initialsText;
    this.nameText = nameText;
    this.percentageText = percentageText;
    this.taskLeftText = taskLeftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater give the root the parent's layout
    // params without attaching it. Attaching happens below, and only on request. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_summary_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryBpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the id reported is the
    // first one in this sequence. For example, if both img_check and tv_name are absent, the
    // message names img_check.
    missingId: {
      id = R.id.img_check;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.img_circle;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      // Throws ClassCastException here, before the remaining lookups run, if the root is any other
      // view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pb_completion_rate;
      CircularProgressIndicator completionProgress = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_percentage_score;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.tv_task_left;
      TextView taskLeftText = ViewBindings.findChildViewById(rootView, id);
      if (taskLeftText == null) {
        break missingId;
      }

      return new ItemSummaryBpBinding((ConstraintLayout) rootView, checkImage, circleImage,
          container, completionProgress, initialsText, nameText, percentageText, taskLeftText);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
