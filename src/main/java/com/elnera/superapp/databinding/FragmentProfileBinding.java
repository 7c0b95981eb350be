/*
 * Binds the profile screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_profile and hands its root to bind, which looks up each required child by id
 * and passes them all to the private constructor. Two children, dividerLineFaq and
 * snackBarSuccess, are included layouts, so their views are wrapped in their own binding classes
 * instead of being stored directly. Callers then reach views through the final fields instead of
 * repeating id lookups, and any missing child stops binding with an exception that names the first
 * absent id.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.SnackbarTopSuccessBinding;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private, and every field is final and assigned once there.
 */
@Instrumented
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * CoordinatorLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPointSupport;

  /**
   * Binding for the included divider layout, built from the view found under divider_line_faq, so
   * its inner views are reached through this object instead of through a raw View.
   */
  @NonNull
  public final ViewDivider01Binding dividerLineFaq;

  @NonNull
  public final ImageView imgArrowAplus;

  @NonNull
  public final ImageView imgArrowFaq;

  @NonNull
  public final ImageView imgArrowLive;

  @NonNull
  public final ImageView imgArrowSummary;

  @NonNull
  public final ImageView imgArrowTips;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout layoutAplus;

  @NonNull
  public final ConstraintLayout layoutBiometricLogin;

  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutFaq;

  @NonNull
  public final ConstraintLayout layoutLiveChat;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final ConstraintLayout layoutTips;

  /**
   * Binding for the included top success snackbar layout; like dividerLineFaq, it wraps the view
   * found under snack_bar_success instead of exposing the view itself.
   */
  @NonNull
  public final SnackbarTopSuccessBinding snackBarSuccess;

  @NonNull
  public final SwitchCompat switchBiometricLogin;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvJoinDate;

  @NonNull
  public final TextView tvRolePoint;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvSolutionTitle;

  @NonNull
  public final TextView tvWarningDesc;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Only stores references and does no checks of its own; the non-null guarantee of every field
   * comes from bind, which stops before this call if any lookup returns null.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView btnPointSupport, @NonNull ViewDivider01Binding dividerLineFaq,
      @NonNull ImageView imgArrowAplus, @NonNull ImageView imgArrowFaq,
      @NonNull ImageView imgArrowLive, @NonNull ImageView imgArrowSummary,
      @NonNull ImageView imgArrowTips, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout layoutAplus, @NonNull ConstraintLayout layoutBiometricLogin,
      @NonNull ConstraintLayout layoutContact, @NonNull ConstraintLayout layoutFaq,
      @NonNull ConstraintLayout layoutLiveChat, @NonNull ConstraintLayout layoutSummary,
      @NonNull ConstraintLayout layoutTips, @NonNull SnackbarTopSuccessBinding snackBarSuccess,
      @NonNull SwitchCompat switchBiometricLogin, @NonNull TextView tvAppVersion,
      @NonNull TextView tvJoinDate, @NonNull TextView tvRolePoint, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvSolutionTitle, @NonNull TextView tvWarningDesc,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnPointSupport = btnPointSupport;
    this.dividerLineFaq = dividerLineFaq;
    this.imgArrowAplus = imgArrowAplus;
    this.imgArrowFaq = imgArrowFaq;
    this.imgArrowLive = imgArrowLive;
    this.imgArrowSummary = imgArrowSummary;
    this.imgArrowTips = imgArrowTips;
    this.imgProfile = imgProfile;
    this.layoutAplus = layoutAplus;
    this.layoutBiometricLogin = layoutBiometricLogin;
    this.layoutContact = layoutContact;
    this.layoutFaq = layoutFaq;
    this.layoutLiveChat = layoutLiveChat;
    this.layoutSummary = layoutSummary;
    this.layoutTips = layoutTips;
    this.snackBarSuccess = snackBarSuccess;
    this.switchBiometricLogin = switchBiometricLogin;
    this.tvAppVersion = tvAppVersion;
    this.tvJoinDate = tvJoinDate;
    this.tvRolePoint = tvRolePoint;
    this.tvSectionTitle = tvSectionTitle;
    this.tvSolutionTitle = tvSolutionTitle;
    this.tvWarningDesc = tvWarningDesc;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root instead of parent, which is what bind
    // needs; parent, when not null, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; attaching happens here, after inflation, and before the children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so after a break, id still holds the view that
    // failed. Lookups run in a fixed order starting with btn_logout, so if several views are
    // absent, only the first in this sequence is reported.
    missingId: {
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_point_support;
      TextView btnPointSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnPointSupport == null) {
        break missingId;
      }

      id = R.id.divider_line_faq;
      // Looked up as a plain View because it is an included layout; ViewDivider01Binding.bind then
      // checks that layout's own children and can throw for them before any later id here is
      // tried.
      View dividerLineFaq = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineFaq == null) {
        break missingId;
      }
      ViewDivider01Binding binding_dividerLineFaq = ViewDivider01Binding.bind(dividerLineFaq);

      id = R.id.img_arrow_aplus;
      ImageView imgArrowAplus = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAplus == null) {
        break missingId;
      }

      id = R.id.img_arrow_faq;
      ImageView imgArrowFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowFaq == null) {
        break missingId;
      }

      id = R.id.img_arrow_live;
      ImageView imgArrowLive = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLive == null) {
        break missingId;
      }

      id = R.id.img_arrow_summary;
      ImageView imgArrowSummary = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSummary == null) {
        break missingId;
      }

      id = R.id.img_arrow_tips;
      ImageView imgArrowTips = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowTips == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_aplus;
      ConstraintLayout layoutAplus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAplus == null) {
        break missingId;
      }

      id = R.id.layout_biometric_login;
      ConstraintLayout layoutBiometricLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutBiometricLogin == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      ConstraintLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      ConstraintLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layout_live_chat;
      ConstraintLayout layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      ConstraintLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.snack_bar_success;
      // Same pattern as the divider: the included snackbar root is found first, then
      // SnackbarTopSuccessBinding.bind resolves its inner views and can fail on its own missing
      // ids.
      View snackBarSuccess = ViewBindings.findChildViewById(rootView, id);
      if (snackBarSuccess == null) {
        break missingId;
      }
      SnackbarTopSuccessBinding binding_snackBarSuccess = SnackbarTopSuccessBinding.bind(snackBarSuccess);

      id = R.id.switch_biometric_login;
      SwitchCompat switchBiometricLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometricLogin == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_join_date;
      TextView tvJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinDate == null) {
        break missingId;
      }

      id = R.id.tv_role_point;
      TextView tvRolePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRolePoint == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_solution_title;
      TextView tvSolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_desc;
      TextView tvWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDesc == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast runs last, so a root of the
      // wrong type fails with ClassCastException only after all children were found.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, btnLogout, btnPointSupport,
          binding_dividerLineFaq, imgArrowAplus, imgArrowFaq, imgArrowLive, imgArrowSummary,
          imgArrowTips, imgProfile, layoutAplus, layoutBiometricLogin, layoutContact, layoutFaq,
          layoutLiveChat, layoutSummary, layoutTips, binding_snackBarSuccess, switchBiometricLogin,
          tvAppVersion, tvJoinDate, tvRolePoint, tvSectionTitle, tvSolutionTitle, tvWarningDesc,
          tvWarningTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/tv_join_date when that view is absent and every earlier lookup succeeded, so the message
    // names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required view fail at
    // bind time, not later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
