/*
 * Binds item_task_sended, a LinearLayout row holding a ConstraintLayout container, a status card
 * and five text views, one of them an AppCompatTextView. inflate creates the tree and calls bind.
 * bind looks up each id and stops at the first missing one, throwing a NullPointerException that
 * names it; only a full set is passed to the private constructor. Callers then reach the views
 * through public final fields that do not change after construction.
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
public final class ItemTaskSendedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView taskTypeText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as AppCompatTextView, so the view with id tv_status must be that class or a subclass.
   * Any other type throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextView errorMessageText;

  private ItemTaskSendedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull CardView statusCard,
      @NonNull TextView nameText, @NonNull TextView taskTypeText, @NonNull TextView timeText,
      @NonNull AppCompatTextView statusText, @NonNull TextView errorMessageText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.statusCard = statusCard;
    this.nameText = nameText;
    this.taskTypeText = taskTypeText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.errorMessageText = errorMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_task_sended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSendedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in `id`.
    int id;
    // Views are checked in declaration order, from cl_container to txtErrorMessage. For example,
    // if both name and time are missing, the exception names name.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.mcv_status;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.taskType;
      TextView taskTypeText = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeText == null) {
        break missingId;
      }

      // The time id comes from com.facebook.stetho.R, not the app's R. Otherwise the lookup works
      // like the rest.
      id = com.facebook.stetho.R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups. A root of the wrong
      // type therefore throws ClassCastException, not the missing-view exception.
      return new ItemTaskSendedBinding((LinearLayout) rootView, containerLayout, statusCard,
          nameText, taskTypeText, timeText, statusText, errorMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
