/*
 * Binds the fragment_sheet_detail_modal_majelis layout: a root LinearLayout and nineteen
 * descendant views, with no nested bindings. Callers use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind on an existing tree. bind looks up every id in
 * a fixed order and constructs the instance only when all are present. The first absent id ends
 * the lookup with a NullPointerException that names it, so a returned instance always has every
 * field set.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.ui.component.badge.FunDsBadge;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Detail sheet of a modal group: agent, name, schedule, member and survey counts by status, and actions.
 */
@Instrumented
public final class FragmentSheetDetailModalMajelisBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * statusBadge and badgeStatus are separate FunDsBadge views found by status_badge and
   * badge_status; neither is derived from the other.
   */
  @NonNull
  public final FunDsBadge statusBadge;

  @NonNull
  public final FunDsBadge badgeStatus;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvMajelisName;

  @NonNull
  public final TextView tvJadwal;

  /**
   * Each row_* LinearLayout is held as its own field, apart from the TextViews listed after it.
   * bind finds both from the root and does not check that a text view sits inside its row, so
   * callers can change a whole row and its text separately.
   */
  @NonNull
  public final LinearLayout rowJumlahMember;

  @NonNull
  public final TextView tvJumlahAnggota;

  /**
   * rowMember is followed by two text views, tvTotalUk and tvMinApprove, rather than one. Like the
   * other rows, it is looked up on its own, and its contents are not checked.
   */
  @NonNull
  public final LinearLayout rowMember;

  @NonNull
  public final TextView tvTotalUk;

  @NonNull
  public final TextView tvMinApprove;

  @NonNull
  public final LinearLayout rowInProgress;

  @NonNull
  public final TextView tvJumlahProgress;

  @NonNull
  public final LinearLayout rowApprove;

  @NonNull
  public final TextView tvJumlahApprove;

  @NonNull
  public final LinearLayout rowRejected;

  @NonNull
  public final TextView tvJumlahRejected;

  /**
   * btnChange and btnNext are plain references; this class sets no listeners or state on either.
   */
  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Private; bind is its only caller and passes the views in lookup order.
   */
  private FragmentSheetDetailModalMajelisBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingIndicator, @NonNull FunDsBadge statusBadge, @NonNull FunDsBadge badgeStatus, @NonNull TextView tvAgentName, @NonNull TextView tvMajelisName, @NonNull TextView tvJadwal, @NonNull LinearLayout rowJumlahMember, @NonNull TextView tvJumlahAnggota, @NonNull LinearLayout rowMember, @NonNull TextView tvTotalUk, @NonNull TextView tvMinApprove, @NonNull LinearLayout rowInProgress, @NonNull TextView tvJumlahProgress, @NonNull LinearLayout rowApprove, @NonNull TextView tvJumlahApprove, @NonNull LinearLayout rowRejected, @NonNull TextView tvJumlahRejected, @NonNull AppCompatButton btnChange, @NonNull AppCompatButton btnNext) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.statusBadge = statusBadge;
    this.badgeStatus = badgeStatus;
    this.tvAgentName = tvAgentName;
    this.tvMajelisName = tvMajelisName;
    this.tvJadwal = tvJadwal;
    this.rowJumlahMember = rowJumlahMember;
    this.tvJumlahAnggota = tvJumlahAnggota;
    this.rowMember = rowMember;
    this.tvTotalUk = tvTotalUk;
    this.tvMinApprove = tvMinApprove;
    this.rowInProgress = rowInProgress;
    this.tvJumlahProgress = tvJumlahProgress;
    this.rowApprove = rowApprove;
    this.tvJumlahApprove = tvJumlahApprove;
    this.rowRejected = rowRejected;
    this.tvJumlahRejected = tvJumlahRejected;
    this.btnChange = btnChange;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view unattached.
   */
  @NonNull
  public static FragmentSheetDetailModalMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root instead of the parent, and
   * bind needs exactly that root. A true attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static FragmentSheetDetailModalMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_detail_modal_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView. Where an id repeats, the first match in child order is bound. A
   * view of the wrong type throws ClassCastException at its assignment instead of reaching the
   * missing-id path.
   */
  @NonNull
  public static FragmentSheetDetailModalMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.status_badge;
      FunDsBadge statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.badge_status;
      FunDsBadge badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_majelis_name;
      TextView tvMajelisName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajelisName == null) {
        break missingId;
      }

      id = R.id.tv_jadwal;
      TextView tvJadwal = ViewBindings.findChildViewById(rootView, id);
      if (tvJadwal == null) {
        break missingId;
      }

      id = R.id.row_jumlah_member;
      LinearLayout rowJumlahMember = ViewBindings.findChildViewById(rootView, id);
      if (rowJumlahMember == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_anggota;
      TextView tvJumlahAnggota = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahAnggota == null) {
        break missingId;
      }

      id = R.id.row_member;
      LinearLayout rowMember = ViewBindings.findChildViewById(rootView, id);
      if (rowMember == null) {
        break missingId;
      }

      id = R.id.tv_total_uk;
      TextView tvTotalUk = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUk == null) {
        break missingId;
      }

      id = R.id.tv_min_approve;
      TextView tvMinApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvMinApprove == null) {
        break missingId;
      }

      id = R.id.row_in_progress;
      LinearLayout rowInProgress = ViewBindings.findChildViewById(rootView, id);
      if (rowInProgress == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_progress;
      TextView tvJumlahProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahProgress == null) {
        break missingId;
      }

      id = R.id.row_approve;
      LinearLayout rowApprove = ViewBindings.findChildViewById(rootView, id);
      if (rowApprove == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_approve;
      TextView tvJumlahApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahApprove == null) {
        break missingId;
      }

      id = R.id.row_rejected;
      LinearLayout rowRejected = ViewBindings.findChildViewById(rootView, id);
      if (rowRejected == null) {
        break missingId;
      }

      id = R.id.tv_jumlah_rejected;
      TextView tvJumlahRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahRejected == null) {
        break missingId;
      }

      id = R.id.btn_change;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // The last lookup; only when btn_next is found does control reach the constructor call
      // below.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      // The root cast happens here, after all nineteen lookups, so a non-LinearLayout root is
      // reported only once every child id has been found.
      return new FragmentSheetDetailModalMajelisBinding((LinearLayout) rootView, loadingIndicator, statusBadge, badgeStatus, tvAgentName, tvMajelisName, tvJadwal, rowJumlahMember, tvJumlahAnggota, rowMember, tvTotalUk, tvMinApprove, rowInProgress, tvJumlahProgress, rowApprove, tvJumlahApprove, rowRejected, tvJumlahRejected, btnChange, btnNext);
    }
    // id keeps the value set just before the failing lookup, so the message names exactly that
    // view; getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
