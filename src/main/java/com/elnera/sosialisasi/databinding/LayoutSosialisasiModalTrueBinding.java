/*
 * Holds direct references to the six views of the Modal group form. Callers can read and set the
 * group name, schedule day and time, and PIC name and phone, and wire the save button, without
 * searching the view tree again. Both inflate methods end in bind, which looks up each view under
 * the root in turn. It either builds the holder or throws an exception naming the first id it
 * could not find. The holder keeps the root so getRoot can hand it to whatever shows the form.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.sosialisasi.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for layout_sosialisasi_modal_true (a Modal task): the group, its schedule, its PIC and save.
 */
@Instrumented
public final class LayoutSosialisasiModalTrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final EditText etScheduleDay;

  @NonNull
  public final EditText etScheduleTime;

  @NonNull
  public final EditText etPicName;

  @NonNull
  public final EditText etPicPhone;

  @NonNull
  public final Button btnSaveGroup;

  /**
   * Private, so every instance comes from bind, which passes in only views it has already found to
   * be non-null.
   */
  private LayoutSosialisasiModalTrueBinding(@NonNull LinearLayout rootView, @NonNull EditText etGroupName, @NonNull EditText etScheduleDay, @NonNull EditText etScheduleTime, @NonNull EditText etPicName, @NonNull EditText etPicPhone, @NonNull Button btnSaveGroup) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.etScheduleDay = etScheduleDay;
    this.etScheduleTime = etScheduleTime;
    this.etPicName = etPicName;
    this.etPicPhone = etPicPhone;
    this.btnSaveGroup = btnSaveGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosialisasiModalTrueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosialisasiModalTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root still gets layout params built
    // for that parent while attaching stays under the flag below; a true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sosialisasi_modal_true, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosialisasiModalTrueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the missing view's id and the
    // message after the block names it. Lookups run in field order, so if both et_schedule_day and
    // btn_save_group are absent, the error names et_schedule_day.
    missingId: {
      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.et_schedule_day;
      EditText etScheduleDay = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleDay == null) {
        break missingId;
      }

      id = R.id.et_schedule_time;
      EditText etScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (etScheduleTime == null) {
        break missingId;
      }

      id = R.id.et_pic_name;
      EditText etPicName = ViewBindings.findChildViewById(rootView, id);
      if (etPicName == null) {
        break missingId;
      }

      id = R.id.et_pic_phone;
      EditText etPicPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPicPhone == null) {
        break missingId;
      }

      id = R.id.btn_save_group;
      Button btnSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGroup == null) {
        break missingId;
      }

      // Reached only when all six views are found; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutSosialisasiModalTrueBinding((LinearLayout) rootView, etGroupName, etScheduleDay, etScheduleTime, etPicName, etPicPhone, btnSaveGroup);
    }
    // getResourceName turns the numeric id into its full resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
