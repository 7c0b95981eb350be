/*
 * Keeps typed references to the seven views of the field-committee task sheet, five text views and
 * two buttons. The code that shows the sheet can fill in the task details and set the button
 * actions without repeated lookups. Both inflate methods hand the new root to bind, which looks up
 * each view by id beneath it. It either builds the holder or throws a NullPointerException naming
 * the first id it could not find. getRoot returns the LinearLayout the sheet is built on.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for bottom_sheet_kom_lap_task: the task's area, schedule, participants, location and its start and back buttons.
 */
@Instrumented
public final class BottomSheetKomLapTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final Button btnStartTask;

  @NonNull
  public final Button btnBack;

  /**
   * Private, so bind is the only way to get an instance, and every reference it receives has
   * already been checked to be non-null.
   */
  private BottomSheetKomLapTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaName, @NonNull TextView tvSchedule, @NonNull TextView tvParticipant, @NonNull TextView tvLocation, @NonNull TextView tvCompleted, @NonNull Button btnStartTask, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
    this.tvSchedule = tvSchedule;
    this.tvParticipant = tvParticipant;
    this.tvLocation = tvLocation;
    this.tvCompleted = tvCompleted;
    this.btnStartTask = btnStartTask;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetKomLapTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the sheet with no container, so no parent layout params apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetKomLapTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params while attaching
    // stays under the flag; attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_kom_lap_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetKomLapTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so a break leaves the missing view's id in id.
    // Lookups run in field order, so if tv_location and btn_back are both absent, the message
    // names tv_location.
    missingId: {
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_participant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.btn_start_task;
      Button btnStartTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTask == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new BottomSheetKomLapTaskBinding((LinearLayout) rootView, tvAreaName, tvSchedule, tvParticipant, tvLocation, tvCompleted, btnStartTask, btnBack);
    }
    // The id is turned into its full resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
