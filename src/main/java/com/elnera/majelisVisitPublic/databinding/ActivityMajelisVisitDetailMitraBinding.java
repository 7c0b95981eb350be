package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a layout whose
   * root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is assigned once in the constructor and is never null, because bind builds an
   * instance only after every lookup has succeeded.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final FunDsButton btnSave;

  @NonNull
  public final View divider;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final ChipGroup chipGroupReason;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ChipGroup chipGroupOption;

  @NonNull
  public final Chip chipStart;

  @NonNull
  public final Chip chipEnd;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Chip chipRight;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final MaterialCardView cardInfo;

  @NonNull
  public final MaterialCardView cardDetail;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final MaterialCardView cardNotes;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FunDsLabel labelTopLeft;

  @NonNull
  public final FunDsLabel labelTopRight;

  @NonNull
  public final FunDsLabel labelBottomLeft;

  @NonNull
  public final FunDsLabel labelBottomRight;

  @NonNull
  public final Chip chipLeft;

  @NonNull
  public final Chip chipMiddle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNotes;

  /**
   * Parameter order differs from field declaration order. Many parameters share a type (TextView,
   * Chip, MaterialCardView, FunDsLabel), so a swapped pair in the call from bind still compiles
   * and binds the wrong view.
   */
  private ActivityMajelisVisitDetailMitraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutBottom, @NonNull FunDsButton btnSave,
      @NonNull View divider, @NonNull ChipGroup chipGroupStatus, @NonNull ChipGroup chipGroupReason,
      @NonNull ConstraintLayout layoutContent, @NonNull ChipGroup chipGroupOption,
      @NonNull Chip chipStart, @NonNull Chip chipEnd, @NonNull ConstraintLayout layoutProfile,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvTitle, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutInfo, @NonNull FrameLayout frameContainer,
      @NonNull Chip chipRight, @NonNull RecyclerView rvItems, @NonNull TextView tvName,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvGroup,
      @NonNull TextView tvStatus, @NonNull TextView tvSubtitle, @NonNull TextView tvEmpty,
      @NonNull MaterialCardView cardInfo, @NonNull MaterialCardView cardDetail,
      @NonNull MaterialCardView cardStatus, @NonNull MaterialCardView cardNotes,
      @NonNull MaterialCardView cardProfile, @NonNull CircleImageView ivAvatar,
      @NonNull FunDsLabel labelTopLeft, @NonNull FunDsLabel labelTopRight,
      @NonNull FunDsLabel labelBottomLeft, @NonNull FunDsLabel labelBottomRight,
      @NonNull Chip chipLeft, @NonNull Chip chipMiddle, @NonNull TextView tvNumber,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.btnSave = btnSave;
    this.divider = divider;
    this.chipGroupStatus = chipGroupStatus;
    this.chipGroupReason = chipGroupReason;
    this.layoutContent = layoutContent;
    this.chipGroupOption = chipGroupOption;
    this.chipStart = chipStart;
    this.chipEnd = chipEnd;
    this.layoutProfile = layoutProfile;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.ivStatus = ivStatus;
    this.layoutInfo = layoutInfo;
    this.frameContainer = frameContainer;
    this.chipRight = chipRight;
    this.rvItems = rvItems;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvGroup = tvGroup;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvEmpty = tvEmpty;
    this.cardInfo = cardInfo;
    this.cardDetail = cardDetail;
    this.cardStatus = cardStatus;
    this.cardNotes = cardNotes;
    this.cardProfile = cardProfile;
    this.ivAvatar = ivAvatar;
    this.labelTopLeft = labelTopLeft;
    this.labelTopRight = labelTopRight;
    this.labelBottomLeft = labelBottomLeft;
    this.labelBottomRight = labelBottomRight;
    this.chipLeft = chipLeft;
    this.chipMiddle = chipMiddle;
    this.tvNumber = tvNumber;
    this.tvNotes = tvNotes;
  }

  /**
   * Returns the exact view that bind received, which is the layout's own root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because LayoutInflater would otherwise return parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the root's
    // layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_majelis_visit_detail_mitra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view when a required id is missing under
   * rootView. A layout edit that drops or renames an id therefore fails here rather than at first
   * use of the field.
   */
  @NonNull
  public static ActivityMajelisVisitDetailMitraBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // Each break leaves this block and falls through to the throw, with id holding the lookup that
    // failed. Reaching the return means every view was found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, so an id set on the root element would be reported as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FunDsButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookup order is independent of field and parameter order. It only decides which id is
      // reported when several are missing.
      id = R.id.card_info;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.card_detail;
      MaterialCardView cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.card_status;
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.card_notes;
      MaterialCardView cardNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardNotes == null) {
        break missingId;
      }

      id = R.id.chip_group_status;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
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
      ChipGroup chipGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOption == null) {
        break missingId;
      }

      id = R.id.chip_start;
      Chip chipStart = ViewBindings.findChildViewById(rootView, id);
      if (chipStart == null) {
        break missingId;
      }

      id = R.id.chip_end;
      Chip chipEnd = ViewBindings.findChildViewById(rootView, id);
      if (chipEnd == null) {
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
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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
      FunDsLabel labelTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelTopLeft == null) {
        break missingId;
      }

      id = R.id.label_top_right;
      FunDsLabel labelTopRight = ViewBindings.findChildViewById(rootView, id);
      if (labelTopRight == null) {
        break missingId;
      }

      id = R.id.label_bottom_left;
      FunDsLabel labelBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelBottomLeft == null) {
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

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.chip_left;
      Chip chipLeft = ViewBindings.findChildViewById(rootView, id);
      if (chipLeft == null) {
        break missingId;
      }

      id = R.id.chip_middle;
      Chip chipMiddle = ViewBindings.findChildViewById(rootView, id);
      if (chipMiddle == null) {
        break missingId;
      }

      id = R.id.chip_right;
      Chip chipRight = ViewBindings.findChildViewById(rootView, id);
      if (chipRight == null) {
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
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // This is the last required lookup. If it fails, every earlier view was found but is
      // discarded with the exception.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout. Arguments must follow
      // the constructor's parameter order, not the order of the lookups above.
      return new ActivityMajelisVisitDetailMitraBinding((ConstraintLayout) rootView, ivBack,
          layoutBottom, btnSave, divider, chipGroupStatus, chipGroupReason, layoutContent,
          chipGroupOption, chipStart, chipEnd, layoutProfile, layoutHeader, tvTitle, ivStatus,
          layoutInfo, frameContainer, chipRight, rvItems, tvName, tvAddress, tvDate, tvGroup,
          tvStatus, tvSubtitle, tvEmpty, cardInfo, cardDetail, cardStatus, cardNotes, cardProfile,
          ivAvatar, labelTopLeft, labelTopRight, labelBottomLeft, labelBottomRight, chipLeft,
          chipMiddle, tvNumber, tvNotes);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_empty is
    // reported with a name ending in ":id/tv_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
