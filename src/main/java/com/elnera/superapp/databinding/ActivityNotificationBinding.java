/*
 * Binds the views of a layout made of a header (back button, title and read count), a row of
 * steppers and a RecyclerView list, so callers need no lookups by id. inflate builds the tree and
 * passes its root to bind. bind checks the six required children in order and throws a
 * NullPointerException naming the first absent id; otherwise it builds the holder through the
 * private constructor.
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
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout linearSteppers;

  @NonNull
  public final LinearLayout notificationHeader;

  @NonNull
  public final RecyclerView recNotif;

  @NonNull
  public final TextView textReadCount;

  /**
   * Reached only from bind, once all six views have been found; each argument is stored unchanged.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView headerTitle,
      @NonNull LinearLayout linearSteppers, @NonNull LinearLayout notificationHeader,
      @NonNull RecyclerView recNotif, @NonNull TextView textReadCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerTitle = headerTitle;
    this.linearSteppers = linearSteppers;
    this.notificationHeader = notificationHeader;
    this.recNotif = recNotif;
    this.textReadCount = textReadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root for bind's ConstraintLayout
    // cast; a given parent still shapes the root's layout params, and attaching is done
    // afterwards.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes all six lookups and then fails with a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves the failing id behind. If rec_notif
      // and textReadCount are both absent, rec_notif is reported because it is checked first.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.linear_steppers;
      LinearLayout linearSteppers = ViewBindings.findChildViewById(rootView, id);
      if (linearSteppers == null) {
        break missingId;
      }

      id = R.id.notification_header;
      LinearLayout notificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.id.rec_notif;
      RecyclerView recNotif = ViewBindings.findChildViewById(rootView, id);
      if (recNotif == null) {
        break missingId;
      }

      id = R.id.textReadCount;
      TextView textReadCount = ViewBindings.findChildViewById(rootView, id);
      if (textReadCount == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((ConstraintLayout) rootView, btnBack, headerTitle,
          linearSteppers, notificationHeader, recNotif, textReadCount);
    }
    // Converts the numeric id into its resource name for the message, for example one ending in
    // id/rec_notif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
