/*
 * Binds the inflated layout's root LinearLayout and its ten child views, one EditText and nine
 * Buttons, to typed fields. inflate builds the view tree, attaches it to the parent if asked, and
 * hands it to bind. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. Callers then reach the views through the
 * public fields and the root through getRoot.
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
 * Binding for layout_sosialisasi_modal_false (a Group Loan socialisation): area name, PICs, participants, field committee, location, photo and save.
 */
@Instrumented
public final class LayoutSosialisasiModalFalseBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final Button btnPicFirst;

  @NonNull
  public final Button btnPicSecond;

  @NonNull
  public final Button btnParticipants;

  @NonNull
  public final Button btnKomLapParticipants;

  @NonNull
  public final Button btnKomLapDate;

  @NonNull
  public final Button btnKomLapTime;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so instances come only from bind, and only after every lookup has found its view;
   * each field is therefore non-null for the binding's whole life.
   */
  private LayoutSosialisasiModalFalseBinding(@NonNull LinearLayout rootView, @NonNull EditText etAreaName, @NonNull Button btnPicFirst, @NonNull Button btnPicSecond, @NonNull Button btnParticipants, @NonNull Button btnKomLapParticipants, @NonNull Button btnKomLapDate, @NonNull Button btnKomLapTime, @NonNull Button btnLocation, @NonNull Button btnPhoto, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etAreaName = etAreaName;
    this.btnPicFirst = btnPicFirst;
    this.btnPicSecond = btnPicSecond;
    this.btnParticipants = btnParticipants;
    this.btnKomLapParticipants = btnKomLapParticipants;
    this.btnKomLapDate = btnKomLapDate;
    this.btnKomLapTime = btnKomLapTime;
    this.btnLocation = btnLocation;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below if asked. With attach set
    // to true, LayoutInflater would return the parent instead of this layout's root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_sosialisasi_modal_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the error path after it; the return at the
    // end runs only when all ten views were found.
    missingId: {
      id = R.id.et_area_name;
      EditText etAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.btn_pic_first;
      Button btnPicFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnPicFirst == null) {
        break missingId;
      }

      id = R.id.btn_pic_second;
      Button btnPicSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnPicSecond == null) {
        break missingId;
      }

      id = R.id.btn_participants;
      Button btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.btn_kom_lap_participants;
      Button btnKomLapParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnKomLapParticipants == null) {
        break missingId;
      }

      id = R.id.btn_kom_lap_date;
      Button btnKomLapDate = ViewBindings.findChildViewById(rootView, id);
      if (btnKomLapDate == null) {
        break missingId;
      }

      id = R.id.btn_kom_lap_time;
      Button btnKomLapTime = ViewBindings.findChildViewById(rootView, id);
      if (btnKomLapTime == null) {
        break missingId;
      }

      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      Button btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new LayoutSosialisasiModalFalseBinding((LinearLayout) rootView, etAreaName, btnPicFirst, btnPicSecond, btnParticipants, btnKomLapParticipants, btnKomLapDate, btnKomLapTime, btnLocation, btnPhoto, btnSave);
    }
    // Turns the numeric id into its full resource name for the message; for a missing btn_photo,
    // the text ends in "id/btn_photo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
