/*
 * Wraps the schedule_item_hari layout. It finds an indicator image and four text views by id and
 * keeps them in final fields for callers. inflate builds the view tree, adds it to the parent only
 * when asked, and then hands the root to bind, so both entry points share one lookup path. bind
 * either returns a complete instance or throws, so every public field of a returned binding is
 * non-null.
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
public final class ScheduleItemHariBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final TextView txtAdditionalTask;

  @NonNull
  public final TextView txtFirstTask;

  @NonNull
  public final TextView txtSecondTask;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ScheduleItemHariBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndicator,
      @NonNull TextView txtAdditionalTask, @NonNull TextView txtFirstTask,
      @NonNull TextView txtSecondTask, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.txtAdditionalTask = txtAdditionalTask;
    this.txtFirstTask = txtFirstTask;
    this.txtSecondTask = txtSecondTask;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemHariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. Adding happens below only on request; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.schedule_item_hari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemHariBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each search. For example, if imgIndicator is found but txtAdditionalTask
      // is absent, id holds R.id.txtAdditionalTask at the break, and the remaining three views are
      // never searched.
      id = R.id.imgIndicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.txtAdditionalTask;
      TextView txtAdditionalTask = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalTask == null) {
        break missingId;
      }

      id = R.id.txtFirstTask;
      TextView txtFirstTask = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstTask == null) {
        break missingId;
      }

      id = R.id.txtSecondTask;
      TextView txtSecondTask = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondTask == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ScheduleItemHariBinding((LinearLayout) rootView, imgIndicator, txtAdditionalTask,
          txtFirstTask, txtSecondTask, txtTime);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the readable id
    // rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
