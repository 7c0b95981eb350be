/*
 * Wraps the schedule_item_minggu_new layout. It holds eighteen required child views: six
 * containers, one indicator image and eleven text views. inflate builds the view tree and defers
 * to bind, and bind looks up each view by id in declaration order. bind either returns a fully
 * populated instance or throws NullPointerException naming the first absent id, so a returned
 * binding never holds a null field.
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
public final class ScheduleItemMingguNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six container views: one for each field named Monday to Friday, plus an additional one.
   */
  @NonNull
  public final LinearLayout containerAdditional;

  @NonNull
  public final LinearLayout containerFriday;

  @NonNull
  public final LinearLayout containerMonday;

  @NonNull
  public final LinearLayout containerThursday;

  @NonNull
  public final LinearLayout containerTuesday;

  @NonNull
  public final LinearLayout containerWednesday;

  @NonNull
  public final ImageView imgIndicator;

  /**
   * Each day name has a First and an Additional text view; txtTime is the only text view not tied
   * to a day name.
   */
  @NonNull
  public final TextView txtFridayAdditional;

  @NonNull
  public final TextView txtFridayFirst;

  @NonNull
  public final TextView txtMondayAdditional;

  @NonNull
  public final TextView txtMondayFirst;

  @NonNull
  public final TextView txtThursdayAdditional;

  @NonNull
  public final TextView txtThursdayFirst;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTuesdayAdditional;

  @NonNull
  public final TextView txtTuesdayFirst;

  @NonNull
  public final TextView txtWednesdayAdditional;

  @NonNull
  public final TextView txtWednesdayFirst;

  /**
   * Private, so the eighteen views can only arrive here after bind has found every one of them.
   */
  private ScheduleItemMingguNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAdditional, @NonNull LinearLayout containerFriday,
      @NonNull LinearLayout containerMonday, @NonNull LinearLayout containerThursday,
      @NonNull LinearLayout containerTuesday, @NonNull LinearLayout containerWednesday,
      @NonNull ImageView imgIndicator, @NonNull TextView txtFridayAdditional,
      @NonNull TextView txtFridayFirst, @NonNull TextView txtMondayAdditional,
      @NonNull TextView txtMondayFirst, @NonNull TextView txtThursdayAdditional,
      @NonNull TextView txtThursdayFirst, @NonNull TextView txtTime,
      @NonNull TextView txtTuesdayAdditional, @NonNull TextView txtTuesdayFirst,
      @NonNull TextView txtWednesdayAdditional, @NonNull TextView txtWednesdayFirst) {
    this.rootView = rootView;
    this.containerAdditional = containerAdditional;
    this.containerFriday = containerFriday;
    this.containerMonday = containerMonday;
    this.containerThursday = containerThursday;
    this.containerTuesday = containerTuesday;
    this.containerWednesday = containerWednesday;
    this.imgIndicator = imgIndicator;
    this.txtFridayAdditional = txtFridayAdditional;
    this.txtFridayFirst = txtFridayFirst;
    this.txtMondayAdditional = txtMondayAdditional;
    this.txtMondayFirst = txtMondayFirst;
    this.txtThursdayAdditional = txtThursdayAdditional;
    this.txtThursdayFirst = txtThursdayFirst;
    this.txtTime = txtTime;
    this.txtTuesdayAdditional = txtTuesdayAdditional;
    this.txtTuesdayFirst = txtTuesdayFirst;
    this.txtWednesdayAdditional = txtWednesdayAdditional;
    this.txtWednesdayFirst = txtWednesdayFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemMingguNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so parent supplies layout params only.
    // It is attached afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.schedule_item_minggu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleItemMingguNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the field declaration order, which is alphabetical rather than Monday to
      // Friday. When several views are missing, this order decides which id the exception names.
      id = R.id.containerAdditional;
      LinearLayout containerAdditional = ViewBindings.findChildViewById(rootView, id);
      if (containerAdditional == null) {
        break missingId;
      }

      id = R.id.containerFriday;
      LinearLayout containerFriday = ViewBindings.findChildViewById(rootView, id);
      if (containerFriday == null) {
        break missingId;
      }

      // Example: if containerAdditional and containerFriday are found but containerMonday is
      // absent, the break carries R.id.containerMonday, and the fifteen lookups after it are
      // skipped.
      id = R.id.containerMonday;
      LinearLayout containerMonday = ViewBindings.findChildViewById(rootView, id);
      if (containerMonday == null) {
        break missingId;
      }

      id = R.id.containerThursday;
      LinearLayout containerThursday = ViewBindings.findChildViewById(rootView, id);
      if (containerThursday == null) {
        break missingId;
      }

      id = R.id.containerTuesday;
      LinearLayout containerTuesday = ViewBindings.findChildViewById(rootView, id);
      if (containerTuesday == null) {
        break missingId;
      }

      id = R.id.containerWednesday;
      LinearLayout containerWednesday = ViewBindings.findChildViewById(rootView, id);
      if (containerWednesday == null) {
        break missingId;
      }

      // The indicator image is looked up between the containers and the text views purely because
      // of the alphabetical order.
      id = R.id.imgIndicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.txtFridayAdditional;
      TextView txtFridayAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtFridayAdditional == null) {
        break missingId;
      }

      id = R.id.txtFridayFirst;
      TextView txtFridayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFridayFirst == null) {
        break missingId;
      }

      id = R.id.txtMondayAdditional;
      TextView txtMondayAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtMondayAdditional == null) {
        break missingId;
      }

      id = R.id.txtMondayFirst;
      TextView txtMondayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtMondayFirst == null) {
        break missingId;
      }

      id = R.id.txtThursdayAdditional;
      TextView txtThursdayAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtThursdayAdditional == null) {
        break missingId;
      }

      id = R.id.txtThursdayFirst;
      TextView txtThursdayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtThursdayFirst == null) {
        break missingId;
      }

      // txtTime falls between the Thursday and Tuesday views, again because of the alphabetical
      // order.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTuesdayAdditional;
      TextView txtTuesdayAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtTuesdayAdditional == null) {
        break missingId;
      }

      id = R.id.txtTuesdayFirst;
      TextView txtTuesdayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtTuesdayFirst == null) {
        break missingId;
      }

      id = R.id.txtWednesdayAdditional;
      TextView txtWednesdayAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtWednesdayAdditional == null) {
        break missingId;
      }

      id = R.id.txtWednesdayFirst;
      TextView txtWednesdayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtWednesdayFirst == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ScheduleItemMingguNewBinding((LinearLayout) rootView, containerAdditional,
          containerFriday, containerMonday, containerThursday, containerTuesday, containerWednesday,
          imgIndicator, txtFridayAdditional, txtFridayFirst, txtMondayAdditional, txtMondayFirst,
          txtThursdayAdditional, txtThursdayFirst, txtTime, txtTuesdayAdditional, txtTuesdayFirst,
          txtWednesdayAdditional, txtWednesdayFirst);
    }
    // Converts the saved id to its package:type/entry name, so the message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
