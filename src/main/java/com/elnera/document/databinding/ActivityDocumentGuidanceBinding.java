/*
 * Holds direct references to every child of the activity_document_guidance layout that the screen
 * needs, so callers use typed fields instead of repeated view lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves each required id under that root,
 * wraps included sub-layouts in their own binding classes, and calls the private constructor only
 * once all lookups succeed. The first missing id stops the search and is reported by resource name
 * in a NullPointerException, so a binding object never exists with a null field. All fields are
 * final and set once in the constructor.
 */
package com.elnera.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDocumentGuidanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included form layout, built from the child view with id form_asuransi_allianz;
   * the raw included view itself is not kept.
   */
  @NonNull
  public final GuidanceFormAsuransiAllianzBinding formAsuransiAllianz;

  @NonNull
  public final Button actionButton;

  /**
   * Resolved from the id first_image, not an id matching the field name; the main and review
   * bindings also look up first_image for their own image fields.
   */
  @NonNull
  public final ImageView guidanceImage;

  @NonNull
  public final GuidanceBukuAngsuranBinding bukuAngsuran;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final GuidanceKartuKeluargaBinding kartuKeluarga;

  @NonNull
  public final GuidanceSuratKematianDesaBinding suratKematianDesa;

  @NonNull
  public final GuidanceSuratKeteranganKepolisianBinding suratKeteranganKepolisian;

  @NonNull
  public final GuidanceSuratKeteranganRsBinding suratKeteranganRs;

  @NonNull
  public final GuidanceSuratKronologiKematianBinding suratKronologiKematian;

  @NonNull
  public final GuidanceIdCardBinding idCard;

  /**
   * First of eight ConstraintLayout Group helpers, group_one through group_eight; a Group applies
   * one visibility setting to all the views it references, so toggling it changes a whole block of
   * the screen at once.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final Group groupSix;

  @NonNull
  public final Group groupSeven;

  @NonNull
  public final Group groupEight;

  /**
   * Bound to status_text; the main screen binding looks up the same id for its titleText field.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does no checks of its own.
   */
  private ActivityDocumentGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuidanceFormAsuransiAllianzBinding formAsuransiAllianz,
      @NonNull Button actionButton, @NonNull ImageView guidanceImage,
      @NonNull GuidanceBukuAngsuranBinding bukuAngsuran, @NonNull RelativeLayout contentLayout,
      @NonNull GuidanceKartuKeluargaBinding kartuKeluarga,
      @NonNull GuidanceSuratKematianDesaBinding suratKematianDesa,
      @NonNull GuidanceSuratKeteranganKepolisianBinding suratKeteranganKepolisian,
      @NonNull GuidanceSuratKeteranganRsBinding suratKeteranganRs,
      @NonNull GuidanceSuratKronologiKematianBinding suratKronologiKematian,
      @NonNull GuidanceIdCardBinding idCard, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull Group groupFour, @NonNull Group groupFive,
      @NonNull Group groupSix, @NonNull Group groupSeven, @NonNull Group groupEight,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.formAsuransiAllianz = formAsuransiAllianz;
    this.actionButton = actionButton;
    this.guidanceImage = guidanceImage;
    this.bukuAngsuran = bukuAngsuran;
    this.contentLayout = contentLayout;
    this.kartuKeluarga = kartuKeluarga;
    this.suratKematianDesa = suratKematianDesa;
    this.suratKeteranganKepolisian = suratKeteranganKepolisian;
    this.suratKeteranganRs = suratKeteranganRs;
    this.suratKronologiKematian = suratKronologiKematian;
    this.idCard = idCard;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.groupSix = groupSix;
    this.groupSeven = groupSeven;
    this.groupEight = groupEight;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, so it is the top of the hierarchy that every field
    // lives in.
    return rootView;
  }

  @NonNull
  public static ActivityDocumentGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with no parent the root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching is done by addView below, so the value passed to bind is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_document_guidance, parent, false);
    // A true flag requires a non-null parent, since addView is called on it; the one-argument
    // overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, every lookup happens here, so a layout lacking any required id fails at
    // inflation time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentGuidanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block and is reported.
    int id;
    // Labeled block: every break jumps past the return to the error path with id still holding the
    // id that failed. For example, if buku_angsuran is absent, the first three lookups succeed, id
    // is R.id.buku_angsuran at the break, and the message names that resource.
    missingId: {
      id = R.id.form_asuransi_allianz;
      // ViewBindings.findChildViewById searches the views below rootView, so nested children are
      // found but rootView itself is never matched.
      View formAsuransiAllianz = ViewBindings.findChildViewById(rootView, id);
      if (formAsuransiAllianz == null) {
        break missingId;
      }
      // Only the wrapped binding is carried forward to the constructor.
      GuidanceFormAsuransiAllianzBinding binding_formAsuransiAllianz = GuidanceFormAsuransiAllianzBinding.bind(formAsuransiAllianz);

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView guidanceImage = ViewBindings.findChildViewById(rootView, id);
      if (guidanceImage == null) {
        break missingId;
      }

      id = R.id.buku_angsuran;
      View bukuAngsuran = ViewBindings.findChildViewById(rootView, id);
      if (bukuAngsuran == null) {
        break missingId;
      }
      GuidanceBukuAngsuranBinding binding_bukuAngsuran = GuidanceBukuAngsuranBinding.bind(bukuAngsuran);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.kartu_keluarga;
      View kartuKeluarga = ViewBindings.findChildViewById(rootView, id);
      if (kartuKeluarga == null) {
        break missingId;
      }
      GuidanceKartuKeluargaBinding binding_kartuKeluarga = GuidanceKartuKeluargaBinding.bind(kartuKeluarga);

      id = R.id.surat_kematian_desa;
      View suratKematianDesa = ViewBindings.findChildViewById(rootView, id);
      if (suratKematianDesa == null) {
        break missingId;
      }
      GuidanceSuratKematianDesaBinding binding_suratKematianDesa = GuidanceSuratKematianDesaBinding.bind(suratKematianDesa);

      id = R.id.surat_keterangan_kepolisian;
      View suratKeteranganKepolisian = ViewBindings.findChildViewById(rootView, id);
      if (suratKeteranganKepolisian == null) {
        break missingId;
      }
      GuidanceSuratKeteranganKepolisianBinding binding_suratKeteranganKepolisian = GuidanceSuratKeteranganKepolisianBinding.bind(suratKeteranganKepolisian);

      id = R.id.surat_keterangan_rs;
      View suratKeteranganRs = ViewBindings.findChildViewById(rootView, id);
      if (suratKeteranganRs == null) {
        break missingId;
      }
      GuidanceSuratKeteranganRsBinding binding_suratKeteranganRs = GuidanceSuratKeteranganRsBinding.bind(suratKeteranganRs);

      id = R.id.surat_kronologi_kematian;
      View suratKronologiKematian = ViewBindings.findChildViewById(rootView, id);
      if (suratKronologiKematian == null) {
        break missingId;
      }
      GuidanceSuratKronologiKematianBinding binding_suratKronologiKematian = GuidanceSuratKronologiKematianBinding.bind(suratKronologiKematian);

      id = R.id.id_card;
      View idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }
      GuidanceIdCardBinding binding_idCard = GuidanceIdCardBinding.bind(idCard);

      // Group ids are required like any other view; a layout without one of them fails binding
      // even if nothing reads that group.
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.group_three;
      Group groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.group_four;
      Group groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) {
        break missingId;
      }

      id = R.id.group_five;
      Group groupFive = ViewBindings.findChildViewById(rootView, id);
      if (groupFive == null) {
        break missingId;
      }

      id = R.id.group_six;
      Group groupSix = ViewBindings.findChildViewById(rootView, id);
      if (groupSix == null) {
        break missingId;
      }

      id = R.id.group_seven;
      Group groupSeven = ViewBindings.findChildViewById(rootView, id);
      if (groupSeven == null) {
        break missingId;
      }

      id = R.id.group_eight;
      Group groupEight = ViewBindings.findChildViewById(rootView, id);
      if (groupEight == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after every child was found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDocumentGuidanceBinding((ConstraintLayout) rootView,
          binding_formAsuransiAllianz, actionButton, guidanceImage, binding_bukuAngsuran,
          contentLayout, binding_kartuKeluarga, binding_suratKematianDesa,
          binding_suratKeteranganKepolisian, binding_suratKeteranganRs,
          binding_suratKronologiKematian, binding_idCard, groupOne, groupTwo, groupThree, groupFour,
          groupFive, groupSix, groupSeven, groupEight, statusText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message carries the
    // resource name from the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
