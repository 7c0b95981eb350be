/*
 * Binds the views of the activity_majelis_visit_detail_mitra layout to typed final fields, so
 * callers reach each view directly instead of searching by ID. Callers use one of the inflate
 * methods, or call bind on a view they already have. Either way bind looks up every required ID
 * under the root and, only when all of them are found, passes them to the private constructor. If
 * any lookup fails, bind throws instead of returning a partly filled binding. Many fields are
 * named differently from the IDs they are bound to, so the lookups in bind are the reference for
 * which view each field holds.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.majelisVisitPublic.R;
import com.elnera.ui.component.button.FunDsButton;
import com.elnera.ui.component.label.FunDsLabel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout/activity_majelis_visit_detail_mitra.xml file.
 */
@Instrumented
public final class ActivityMajelisVisitDetailMitraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever root view it receives to ConstraintLayout,
   * so binding any other root type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the LinearLayout with ID layout_bottom.
   */
  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final FunDsButton btnSave;

  @NonNull
  public final View divider;

  /**
   * Holds the ChipGroup with ID chip_group_status; chipGroupSecond below holds chip_group_option.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ChipGroup chipGroupReason;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ChipGroup chipGroupSecond;

  /**
   * chip and chipSecond hold the chips with IDs chip_start and chip_end.
   */
  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chipSecond;

  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * Holds the LinearLayout with ID layout_header.
   */
  @NonNull
  public final LinearLayout llCashAmount;

  /**
   * Holds the TextView with ID tv_title.
   */
  @NonNull
  public final TextView tvLabelTitipBayar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Holds the ProgressBar with ID frame_container.
   */
  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Holds the chip with ID chip_right; chipMeetingGroup and chipMitraHouse hold chip_left and
   * chip_middle.
   */
  @NonNull
  public final Chip chipNotMeet;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvName;

  /**
   * tvPaidAmount, tvRemainingAmount, tvTotalBill and tvTotalTitipBayar hold the TextViews with IDs
   * tv_address, tv_date, tv_group and tv_status, in that order.
   */
  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvTotalBill;

  @NonNull
  public final TextView tvTotalTitipBayar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * btnWhatsapp, cvBill and cvEntrust hold the cards with IDs card_info, card_detail and
   * card_status, in that order.
   */
  @NonNull
  public final MaterialCardView btnWhatsapp;

  @NonNull
  public final MaterialCardView cvBill;

  @NonNull
  public final MaterialCardView cvEntrust;

  @NonNull
  public final MaterialCardView cardNotes;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The four labels are bound to label_top_left, label_top_right, label_bottom_left and
   * label_bottom_right, in the order the fields are declared.
   */
  @NonNull
  public final FunDsLabel labelBillStatus;

  @NonNull
  public final FunDsLabel labelDpd;

  @NonNull
  public final FunDsLabel labelRestructure;

  @NonNull
  public final FunDsLabel labelBottomRight;

  @NonNull
  public final Chip chipMeetingGroup;

  @NonNull
  public final Chip chipMitraHouse;

  /**
   * Holds the TextView with ID tv_number.
   */
  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvNotes;

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already passed a null check. The arguments are matched by position, and many of them share a
   * type. Reordering the parameters without also changing the call in bind would still compile,
   * but it would store views in the wrong fields.
   */
  private ActivityMajelisVisitDetailMitraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout containerStatus, @NonNull FunDsButton btnSave,
      @NonNull View divider, @NonNull ChipGroup chipGroup, @NonNull ChipGroup chipGroupReason,
      @NonNull ConstraintLayout layoutContent, @NonNull ChipGroup chipGroupSecond,
      @NonNull Chip chip, @NonNull Chip chipSecond, @NonNull ConstraintLayout layoutProfile,
      @NonNull LinearLayout llCashAmount, @NonNull TextView tvLabelTitipBayar, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutInfo, @NonNull ProgressBar loadingIndicator,
      @NonNull Chip chipNotMeet, @NonNull RecyclerView rvItems, @NonNull TextView tvName,
      @NonNull TextView tvPaidAmount, @NonNull TextView tvRemainingAmount, @NonNull TextView tvTotalBill,
      @NonNull TextView tvTotalTitipBayar, @NonNull TextView tvSubtitle, @NonNull TextView tvEmpty,
      @NonNull MaterialCardView btnWhatsapp, @NonNull MaterialCardView cvBill,
      @NonNull MaterialCardView cvEntrust, @NonNull MaterialCardView cardNotes,
      @NonNull MaterialCardView cardProfile, @NonNull CircleImageView ivAvatar,
      @NonNull FunDsLabel labelBillStatus, @NonNull FunDsLabel labelDpd,
      @NonNull FunDsLabel labelRestructure, @NonNull FunDsLabel labelBottomRight,
      @NonNull Chip chipMeetingGroup, @NonNull Chip chipMitraHouse, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvNotes) {
    // Each field is final and assigned only here, so one binding keeps the same view references
    // for as long as it exists.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.containerStatus = containerStatus;
    this.btnSave = btnSave;
    this.divider = divider;
    this.chipGroup = chipGroup;
    this.chipGroupReason = chipGroupReason;
    this.layoutContent = layoutContent;
    this.chipGroupSecond = chipGroupSecond;
    this.chip = chip;
    this.chipSecond = chipSecond;
    this.layoutProfile = layoutProfile;
    this.llCashAmount = llCashAmount;
    this.tvLabelTitipBayar = tvLabelTitipBayar;
    this.ivStatus = ivStatus;
    this.layoutInfo = layoutInfo;
    this.loadingIndicator = loadingIndicator;
    this.chipNotMeet = chipNotMeet;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvPaidAmount = tvPaidAmount;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvTotalBill = tvTotalBill;
    this.tvTotalTitipBayar = tvTotalTitipBayar;
    this.tvSubtitle = tvSubtitle;
    this.tvEmpty = tvEmpty;
    this.btnWhatsapp = btnWhatsapp;
    this.cvBill = cvBill;
    this.cvEntrust = cvEntrust;
    this.cardNotes = cardNotes;
    this.cardProfile = cardProfile;
    this.ivAvatar = ivAvatar;
    this.labelBillStatus = labelBillStatus;
    this.labelDpd = labelDpd;
    this.labelRestructure = labelRestructure;
    this.labelBottomRight = labelBottomRight;
    this.chipMeetingGroup = chipMeetingGroup;
    this.chipMitraHouse = chipMitraHouse;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvNotes = tvNotes;
  }

  /**
   * Returns the view that bind received, already cast; for a binding made by inflate this is the
   * newly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root has no parent and no parent-derived
   * layout params; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Attaching is always
    // deferred, because inflating with attach set to true returns the parent rather than the
    // layout's root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_majelis_visit_detail_mitra, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws a
    // NullPointerException, so callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view hierarchy that contains the required IDs, whether it came from inflate or
   * was created by the caller. Each ID is searched among the descendants of rootView, and lookups
   * stop at the first one not found. The order of lookups therefore decides only which missing ID
   * is reported when several are absent.
   */
  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path,
    // without nesting 40 if statements.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the ID that failed;
      // the error message after the block depends on this.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FunDsButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The card under card_info is stored as btnWhatsapp.
      id = R.id.card_info;
      MaterialCardView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_detail;
      MaterialCardView cvBill = ViewBindings.findChildViewById(rootView, id);
      if (cvBill == null) {
        break missingId;
      }

      id = R.id.card_status;
      MaterialCardView cvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (cvEntrust == null) {
        break missingId;
      }

      id = R.id.card_notes;
      MaterialCardView cardNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardNotes == null) {
        break missingId;
      }

      id = R.id.chip_group_status;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_group_reason;
      ChipGroup chipGroupReason = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupReason == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.chip_group_option;
      ChipGroup chipGroupSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSecond == null) {
        break missingId;
      }

      id = R.id.chip_start;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.chip_end;
      Chip chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      id = R.id.card_profile;
      MaterialCardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout llCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCashAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvLabelTitipBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitipBayar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.label_top_left;
      FunDsLabel labelBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelBillStatus == null) {
        break missingId;
      }

      id = R.id.label_top_right;
      FunDsLabel labelDpd = ViewBindings.findChildViewById(rootView, id);
      if (labelDpd == null) {
        break missingId;
      }

      id = R.id.label_bottom_left;
      FunDsLabel labelRestructure = ViewBindings.findChildViewById(rootView, id);
      if (labelRestructure == null) {
        break missingId;
      }

      id = R.id.label_bottom_right;
      FunDsLabel labelBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (labelBottomRight == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The view with ID frame_container is expected to be a ProgressBar; any other type at that
      // ID fails the generic cast rather than the null check.
      id = R.id.frame_container;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.chip_left;
      Chip chipMeetingGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipMeetingGroup == null) {
        break missingId;
      }

      id = R.id.chip_middle;
      Chip chipMitraHouse = ViewBindings.findChildViewById(rootView, id);
      if (chipMitraHouse == null) {
        break missingId;
      }

      id = R.id.chip_right;
      Chip chipNotMeet = ViewBindings.findChildViewById(rootView, id);
      if (chipNotMeet == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The TextView with ID tv_address becomes tvPaidAmount; the same kind of renaming applies to
      // tv_date, tv_group and tv_status below.
      id = R.id.tv_address;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvTotalBill = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBill == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvTotalTitipBayar = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitipBayar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This is the last required ID. Reaching the return means all 40 lookups succeeded.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the lookups above.
      // For example, chipNotMeet (found late, at chip_right) is passed right after
      // loadingIndicator.
      return new ActivityMajelisVisitDetailMitraBinding((ConstraintLayout) rootView, ivBack,
          containerStatus, btnSave, divider, chipGroup, chipGroupReason, layoutContent,
          chipGroupSecond, chip, chipSecond, layoutProfile, llCashAmount, tvLabelTitipBayar, ivStatus,
          layoutInfo, loadingIndicator, chipNotMeet, rvItems, tvName, tvPaidAmount, tvRemainingAmount, tvTotalBill,
          tvTotalTitipBayar, tvSubtitle, tvEmpty, btnWhatsapp, cvBill, cvEntrust, cardNotes, cardProfile,
          ivAvatar, labelBillStatus, labelDpd, labelRestructure, labelBottomRight, chipMeetingGroup,
          chipMitraHouse, tvPhoneNumber, tvNotes);
    }
    // Runs only after a break, so id is the first ID that could not be found. getResourceName
    // turns it into a package:type/entry name. For example, if tv_empty were absent, the name
    // would end in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a binding
    // with a null field, which is what the @NonNull annotations on every field rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
