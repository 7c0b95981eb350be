/*
 * Binds ten views of fragment_bottom_sheet_mv_attendance, whose root must be a LinearLayout, to
 * final fields. inflate inflates the layout detached, adds it to a parent only when asked and
 * passes it to bind. bind looks up the ids one after another and throws as soon as one is absent,
 * so no partly filled binding is ever returned.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout fragment_bottom_sheet_mv_attendance, whose root is a LinearLayout.
 */
@Instrumented
public final class FragmentBottomSheetMvAttendanceBinding implements ViewBinding {
  /**
   * Comes from attendance_client; it is a LinearLayout found under the root and distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout clbshClientInfo;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView tvbshClientName;

  @NonNull
  public final TextView tvbshCif;

  @NonNull
  public final TextView tvPar;

  @NonNull
  public final TextView tvbshOutstandingAmount;

  @NonNull
  public final RecyclerView rvDetailAttendance;

  @NonNull
  public final MaterialButton btnbshAbsent;

  @NonNull
  public final MaterialButton btnbshPresent;

  /**
   * Comes from attendance_channel and is held as a TextView.
   */
  @NonNull
  public final TextView btnShowActionChoice;

  /**
   * Cast from bind's argument, so a root that is not a LinearLayout throws ClassCastException in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached only from bind, once all ten views have been found.
   */
  private FragmentBottomSheetMvAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clbshClientInfo, @NonNull ImageView imgProfile, @NonNull TextView tvbshClientName, @NonNull TextView tvbshCif, @NonNull TextView tvPar, @NonNull TextView tvbshOutstandingAmount, @NonNull RecyclerView rvDetailAttendance, @NonNull MaterialButton btnbshAbsent, @NonNull MaterialButton btnbshPresent, @NonNull TextView btnShowActionChoice) {
    this.rootView = rootView;
    this.clbshClientInfo = clbshClientInfo;
    this.imgProfile = imgProfile;
    this.tvbshClientName = tvbshClientName;
    this.tvbshCif = tvbshCif;
    this.tvPar = tvPar;
    this.tvbshOutstandingAmount = tvbshOutstandingAmount;
    this.rvDetailAttendance = rvDetailAttendance;
    this.btnbshAbsent = btnbshAbsent;
    this.btnbshPresent = btnbshPresent;
    this.btnShowActionChoice = btnShowActionChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMvAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMvAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given; the parent only supplies
    // LayoutParams, and the add happens below if requested.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_mv_attendance, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMvAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the view that was missing.
    // Example: if everything is present except attendance_channel, the first nine lookups pass and
    // the error ends with id/attendance_channel.
    missingId: {
      id = R.id.attendance_client;
      LinearLayout clbshClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clbshClientInfo == null) {
        break missingId;
      }

      id = R.id.attendance_photo;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.attendance_name;
      TextView tvbshClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvbshClientName == null) {
        break missingId;
      }

      id = R.id.attendance_cif;
      TextView tvbshCif = ViewBindings.findChildViewById(rootView, id);
      if (tvbshCif == null) {
        break missingId;
      }

      id = R.id.attendance_par;
      TextView tvPar = ViewBindings.findChildViewById(rootView, id);
      if (tvPar == null) {
        break missingId;
      }

      id = R.id.attendance_outstanding;
      TextView tvbshOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvbshOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.attendance_loans;
      RecyclerView rvDetailAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailAttendance == null) {
        break missingId;
      }

      id = R.id.attendance_btn_absent;
      MaterialButton btnbshAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnbshAbsent == null) {
        break missingId;
      }

      id = R.id.attendance_btn_present;
      MaterialButton btnbshPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnbshPresent == null) {
        break missingId;
      }

      id = R.id.attendance_channel;
      TextView btnShowActionChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnShowActionChoice == null) {
        break missingId;
      }

      return new FragmentBottomSheetMvAttendanceBinding((LinearLayout) rootView, clbshClientInfo, imgProfile, tvbshClientName, tvbshCif, tvPar, tvbshOutstandingAmount, rvDetailAttendance, btnbshAbsent, btnbshPresent, btnShowActionChoice);
    }
    // getResourceName turns the int id into package:id/name text for the message, and the throw
    // ends bind without returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
