/*
 * Gives typed, non-null access to the views of the bottom_sheet_repayment_payment_method layout,
 * including nine nested bindings for included sub-layouts. inflate turns the layout resource into
 * a view tree and passes its root to bind, and bind can also be called directly on a tree that a
 * host inflated itself. bind looks up every required view in the same order as the fields and
 * creates the object only after the last lookup succeeds, so a half-filled binding is never built.
 * The fields are final and the class adds no listeners, adapters or text, which leaves all
 * behaviour to whoever holds the binding. A missing view aborts bind with a NullPointerException
 * that names the first absent resource.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.repayment.R;
import com.elnera.repaymentPublic.databinding.LayoutDropdownIconBinding;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the payment method sheet that BottomSheetPaymentMethod and SetPartialRepaymentTextWatcher read: the borrower header, each method's section with its amounts and buttons, the spinners, the paylater rows and the death-case inputs.
 */
@Instrumented
public final class BottomSheetRepaymentPaymentMethodBinding implements ViewBinding {
  /**
   * The sheet's top-level view. bind gets it as a plain View and casts it only in its final step,
   * so a layout whose root is not a ConstraintLayout passes all 112 child lookups and then fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding puts no chips into this ChipGroup. Any chips it shows are either declared in the
   * layout or added later by the holder of the binding.
   */
  @NonNull
  public final ChipGroup badgeGroup;

  /**
   * This and the other LinearLayout fields are kept only as references. The binding never changes
   * their visibility, so each starts in the state the layout XML gives it, and any switching
   * between them is done by the holder.
   */
  @NonNull
  public final LinearLayout bayarLebihLayout;

  /**
   * One of fourteen AppCompatButton fields. The binding registers no click listener on any of
   * them, so a tap runs only what the layout itself declares until the holder sets a listener.
   */
  @NonNull
  public final AppCompatButton btnCloseMessagePayMore;

  @NonNull
  public final AppCompatButton btnDropOutByCompany;

  @NonNull
  public final AppCompatButton btnDropOutForm;

  @NonNull
  public final AppCompatButton btnDropOutSelf;

  @NonNull
  public final AppCompatButton btnNotPayNext;

  @NonNull
  public final AppCompatButton btnOpenCustomerDetail;

  @NonNull
  public final AppCompatButton btnOpenLoanDetail;

  @NonNull
  public final AppCompatButton btnReceiveMoneyBayarLebih;

  @NonNull
  public final AppCompatButton btnReceiveMoneyDropOut;

  @NonNull
  public final AppCompatButton btnReceiveMoneyNormal;

  @NonNull
  public final AppCompatButton btnReceiveMoneyParPayment;

  @NonNull
  public final AppCompatButton btnReceiveMoneyPartialRepayment;

  @NonNull
  public final AppCompatButton btnReceiveMoneyPelunasanDini;

  @NonNull
  public final AppCompatButton btnTanggungRentengNext;

  @NonNull
  public final LinearLayout containerAbsenceReason;

  @NonNull
  public final LinearLayout containerActiveButtonMore;

  @NonNull
  public final LinearLayout containerInactiveButtonMore;

  @NonNull
  public final LinearLayout containerParReason;

  @NonNull
  public final LinearLayout dropOutLayout;

  /**
   * A nested binding object rather than a View. It wraps the included layout found under
   * dropdown_icon_binding and comes from the separate repaymentPublic binding package, so its own
   * fields are defined there.
   */
  @NonNull
  public final LayoutDropdownIconBinding dropdownIconBinding;

  /**
   * A plain EditText, unlike the Material textInputEditText further down. The binding attaches no
   * TextWatcher, input filter or picker to it, so reading and checking its text is the holder's
   * job.
   */
  @NonNull
  public final EditText etDeathDate;

  /**
   * Exposed as a plain EditText, so its input type and any limits come only from the layout XML;
   * the binding does no parsing of the number typed into it.
   */
  @NonNull
  public final EditText etNominalPembayaranPartialRepayment;

  @NonNull
  public final LinearLayout frameStackcheckmark;

  @NonNull
  public final ImageView imgDeathDoc;

  @NonNull
  public final ImageView imgDropOutForm;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgHelpDropOut;

  @NonNull
  public final ImageView imgHelpParPayment;

  @NonNull
  public final ImageView imgHelpPelunasanDini;

  /**
   * A CircleImageView from the de.hdodenhof library, which is an ImageView subclass. The binding
   * loads no image into it, so it shows only what the layout sets until the holder supplies a
   * picture.
   */
  @NonNull
  public final CircleImageView imgMitra;

  @NonNull
  public final LinearLayout layoutDeathDate;

  @NonNull
  public final LinearLayout layoutIsPay;

  @NonNull
  public final LinearLayout layoutMeninggalDoc;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout messageButtonPayMore;

  @NonNull
  public final LinearLayout parPaymentLayout;

  /**
   * First of eight bindings of the same type. Each is built from a different include id,
   * paylater_binding1 to paylater_binding8, so each one is bound to a different view found in this
   * sheet and the holder addresses the slots by field name.
   */
  @NonNull
  public final ViewPaylaterBinding paylaterBinding1;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding2;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding3;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding4;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding5;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding6;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding7;

  @NonNull
  public final ViewPaylaterBinding paylaterBinding8;

  @NonNull
  public final LinearLayout pelunasanDiniLayout;

  @NonNull
  public final LinearLayout receivedMoneyNotPayTanpaAngsuranLayout;

  @NonNull
  public final LinearLayout repaymentAngsuranPaymentAmount;

  @NonNull
  public final LinearLayout repaymentNormalLayout;

  @NonNull
  public final LinearLayout repaymentNotAttendReason;

  @NonNull
  public final LinearLayout repaymentNotPaidActive;

  @NonNull
  public final LinearLayout repaymentNotPaidInactive;

  @NonNull
  public final LinearLayout repaymentNotPayLayout;

  @NonNull
  public final LinearLayout repaymentPaidActive;

  @NonNull
  public final LinearLayout repaymentPaidInactive;

  @NonNull
  public final LinearLayout repaymentPartialLayout;

  @NonNull
  public final LinearLayout repaymentPelunasanDetail;

  @NonNull
  public final LinearLayout repaymentTitipUang;

  @NonNull
  public final LinearLayout sisaAngsuranBayarLebihDetail;

  /**
   * First of ten Spinner fields. The binding sets no adapter and no selection listener on any of
   * them, so their entries come either from the layout or from the holder.
   */
  @NonNull
  public final Spinner spinnerTrReason;

  @NonNull
  public final Spinner spnAbilityToPay;

  @NonNull
  public final Spinner spnAbsenceReason;

  @NonNull
  public final Spinner spnBayarLebihFrequency;

  @NonNull
  public final Spinner spnDelegation;

  @NonNull
  public final Spinner spnDropOutReason;

  @NonNull
  public final Spinner spnJobCondition;

  @NonNull
  public final Spinner spnMitraCondition;

  @NonNull
  public final Spinner spnNotPayMethod;

  @NonNull
  public final Spinner spnSelect4;

  @NonNull
  public final LinearLayout tanggungRentengLayout;

  /**
   * textInputEditText and textInputLayout are looked up as two independent ids. The binding does
   * not check that the edit text sits inside the layout, though the Material hint and error
   * display of a TextInputLayout depend on that nesting.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView94;

  /**
   * A TextView of its own, apart from textInputLayout's built-in error line. It starts with
   * whatever text and visibility the layout declares, and the binding never changes either.
   */
  @NonNull
  public final TextView tvAbsenceReasonError;

  @NonNull
  public final TextView tvConditionError;

  @NonNull
  public final TextView tvDeathDate;

  @NonNull
  public final TextView tvDelegationError;

  @NonNull
  public final TextView tvTrReasonError;

  @NonNull
  public final TextView tvWarningDropOutForm;

  /**
   * First of the txt-prefixed TextViews. The binding writes no text into them, so formatting
   * numbers and filling these views is left to the holder; until then they show the layout's own
   * text.
   */
  @NonNull
  public final TextView txtAmountBayarLebih;

  @NonNull
  public final TextView txtAmountDropOut;

  @NonNull
  public final TextView txtAmountNormal;

  @NonNull
  public final TextView txtAmountParPayment;

  @NonNull
  public final TextView txtAmountPartial;

  @NonNull
  public final TextView txtAmountPelunasanDini;

  @NonNull
  public final TextView txtAmountTanpaAngsuran;

  @NonNull
  public final TextView txtDropOutAmount;

  @NonNull
  public final TextView txtDropOutForm;

  @NonNull
  public final TextView txtDropOutFrequency;

  @NonNull
  public final TextView txtDropOutParAmount;

  @NonNull
  public final TextView txtDropOutParFrequency;

  @NonNull
  public final TextView txtInstallmentAmount;

  @NonNull
  public final TextView txtInstallmentFrequency;

  @NonNull
  public final TextView txtLoanId;

  @NonNull
  public final TextView txtLoanType;

  @NonNull
  public final TextView txtMessagePayMore;

  @NonNull
  public final TextView txtMitraName;

  @NonNull
  public final TextView txtParFrequency;

  @NonNull
  public final TextView txtParOutstandingAmount;

  @NonNull
  public final TextView txtParRemainingAmount;

  @NonNull
  public final TextView txtPartialInstallmentAmount;

  @NonNull
  public final TextView txtPartialInstallmentSaving;

  @NonNull
  public final TextView txtPartialRemainingAmount;

  @NonNull
  public final TextView txtPaymentLocation;

  @NonNull
  public final TextView txtPelunasanDiniAmount;

  @NonNull
  public final TextView txtPelunasanDiniFrequency;

  @NonNull
  public final TextView txtPelunasanDiniParAmount;

  @NonNull
  public final TextView txtPelunasanDiniParFrequency;

  @NonNull
  public final TextView txtSisaAngsuranBayarLebihAmount;

  @NonNull
  public final TextView txtTotalSisaAngsuranBayarLebihAmount;

  /**
   * Takes 113 references, the root plus one per field. The JVM allows at most 255 parameter slots
   * per method, and the constructor's receiver takes one more, so this uses 114 of 255, and each
   * further view adds one.
   */
  private BottomSheetRepaymentPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup badgeGroup,
      @NonNull LinearLayout bayarLebihLayout,
      @NonNull AppCompatButton btnCloseMessagePayMore,
      @NonNull AppCompatButton btnDropOutByCompany,
      @NonNull AppCompatButton btnDropOutForm,
      @NonNull AppCompatButton btnDropOutSelf,
      @NonNull AppCompatButton btnNotPayNext,
      @NonNull AppCompatButton btnOpenCustomerDetail,
      @NonNull AppCompatButton btnOpenLoanDetail,
      @NonNull AppCompatButton btnReceiveMoneyBayarLebih,
      @NonNull AppCompatButton btnReceiveMoneyDropOut,
      @NonNull AppCompatButton btnReceiveMoneyNormal,
      @NonNull AppCompatButton btnReceiveMoneyParPayment,
      @NonNull AppCompatButton btnReceiveMoneyPartialRepayment,
      @NonNull AppCompatButton btnReceiveMoneyPelunasanDini,
      @NonNull AppCompatButton btnTanggungRentengNext,
      @NonNull LinearLayout containerAbsenceReason,
      @NonNull LinearLayout containerActiveButtonMore,
      @NonNull LinearLayout containerInactiveButtonMore,
      @NonNull LinearLayout containerParReason,
      @NonNull LinearLayout dropOutLayout,
      @NonNull LayoutDropdownIconBinding dropdownIconBinding,
      @NonNull EditText etDeathDate,
      @NonNull EditText etNominalPembayaranPartialRepayment,
      @NonNull LinearLayout frameStackcheckmark,
      @NonNull ImageView imgDeathDoc,
      @NonNull ImageView imgDropOutForm,
      @NonNull ImageView imgHelp,
      @NonNull ImageView imgHelpDropOut,
      @NonNull ImageView imgHelpParPayment,
      @NonNull ImageView imgHelpPelunasanDini,
      @NonNull CircleImageView imgMitra,
      @NonNull LinearLayout layoutDeathDate,
      @NonNull LinearLayout layoutIsPay,
      @NonNull LinearLayout layoutMeninggalDoc,
      @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout messageButtonPayMore,
      @NonNull LinearLayout parPaymentLayout,
      @NonNull ViewPaylaterBinding paylaterBinding1,
      @NonNull ViewPaylaterBinding paylaterBinding2,
      @NonNull ViewPaylaterBinding paylaterBinding3,
      @NonNull ViewPaylaterBinding paylaterBinding4,
      @NonNull ViewPaylaterBinding paylaterBinding5,
      @NonNull ViewPaylaterBinding paylaterBinding6,
      @NonNull ViewPaylaterBinding paylaterBinding7,
      @NonNull ViewPaylaterBinding paylaterBinding8,
      @NonNull LinearLayout pelunasanDiniLayout,
      @NonNull LinearLayout receivedMoneyNotPayTanpaAngsuranLayout,
      @NonNull LinearLayout repaymentAngsuranPaymentAmount,
      @NonNull LinearLayout repaymentNormalLayout,
      @NonNull LinearLayout repaymentNotAttendReason,
      @NonNull LinearLayout repaymentNotPaidActive,
      @NonNull LinearLayout repaymentNotPaidInactive,
      @NonNull LinearLayout repaymentNotPayLayout,
      @NonNull LinearLayout repaymentPaidActive,
      @NonNull LinearLayout repaymentPaidInactive,
      @NonNull LinearLayout repaymentPartialLayout,
      @NonNull LinearLayout repaymentPelunasanDetail,
      @NonNull LinearLayout repaymentTitipUang,
      @NonNull LinearLayout sisaAngsuranBayarLebihDetail,
      @NonNull Spinner spinnerTrReason,
      @NonNull Spinner spnAbilityToPay,
      @NonNull Spinner spnAbsenceReason,
      @NonNull Spinner spnBayarLebihFrequency,
      @NonNull Spinner spnDelegation,
      @NonNull Spinner spnDropOutReason,
      @NonNull Spinner spnJobCondition,
      @NonNull Spinner spnMitraCondition,
      @NonNull Spinner spnNotPayMethod,
      @NonNull Spinner spnSelect4,
      @NonNull LinearLayout tanggungRentengLayout,
      @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView27,
      @NonNull TextView textView94,
      @NonNull TextView tvAbsenceReasonError,
      @NonNull TextView tvConditionError,
      @NonNull TextView tvDeathDate,
      @NonNull TextView tvDelegationError,
      @NonNull TextView tvTrReasonError,
      @NonNull TextView tvWarningDropOutForm,
      @NonNull TextView txtAmountBayarLebih,
      @NonNull TextView txtAmountDropOut,
      @NonNull TextView txtAmountNormal,
      @NonNull TextView txtAmountParPayment,
      @NonNull TextView txtAmountPartial,
      @NonNull TextView txtAmountPelunasanDini,
      @NonNull TextView txtAmountTanpaAngsuran,
      @NonNull TextView txtDropOutAmount,
      @NonNull TextView txtDropOutForm,
      @NonNull TextView txtDropOutFrequency,
      @NonNull TextView txtDropOutParAmount,
      @NonNull TextView txtDropOutParFrequency,
      @NonNull TextView txtInstallmentAmount,
      @NonNull TextView txtInstallmentFrequency,
      @NonNull TextView txtLoanId,
      @NonNull TextView txtLoanType,
      @NonNull TextView txtMessagePayMore,
      @NonNull TextView txtMitraName,
      @NonNull TextView txtParFrequency,
      @NonNull TextView txtParOutstandingAmount,
      @NonNull TextView txtParRemainingAmount,
      @NonNull TextView txtPartialInstallmentAmount,
      @NonNull TextView txtPartialInstallmentSaving,
      @NonNull TextView txtPartialRemainingAmount,
      @NonNull TextView txtPaymentLocation,
      @NonNull TextView txtPelunasanDiniAmount,
      @NonNull TextView txtPelunasanDiniFrequency,
      @NonNull TextView txtPelunasanDiniParAmount,
      @NonNull TextView txtPelunasanDiniParFrequency,
      @NonNull TextView txtSisaAngsuranBayarLebihAmount,
      @NonNull TextView txtTotalSisaAngsuranBayarLebihAmount) {
    // Each argument is stored unchanged and unchecked. The non-null guarantee on every field comes
    // entirely from bind, which is the only caller because the constructor is private.
    this.rootView = rootView;
    this.badgeGroup = badgeGroup;
    this.bayarLebihLayout = bayarLebihLayout;
    this.btnCloseMessagePayMore = btnCloseMessagePayMore;
    this.btnDropOutByCompany = btnDropOutByCompany;
    this.btnDropOutForm = btnDropOutForm;
    this.btnDropOutSelf = btnDropOutSelf;
    this.btnNotPayNext = btnNotPayNext;
    this.btnOpenCustomerDetail = btnOpenCustomerDetail;
    this.btnOpenLoanDetail = btnOpenLoanDetail;
    this.btnReceiveMoneyBayarLebih = btnReceiveMoneyBayarLebih;
    this.btnReceiveMoneyDropOut = btnReceiveMoneyDropOut;
    this.btnReceiveMoneyNormal = btnReceiveMoneyNormal;
    this.btnReceiveMoneyParPayment = btnReceiveMoneyParPayment;
    this.btnReceiveMoneyPartialRepayment = btnReceiveMoneyPartialRepayment;
    this.btnReceiveMoneyPelunasanDini = btnReceiveMoneyPelunasanDini;
    this.btnTanggungRentengNext = btnTanggungRentengNext;
    this.containerAbsenceReason = containerAbsenceReason;
    this.containerActiveButtonMore = containerActiveButtonMore;
    this.containerInactiveButtonMore = containerInactiveButtonMore;
    this.containerParReason = containerParReason;
    this.dropOutLayout = dropOutLayout;
    this.dropdownIconBinding = dropdownIconBinding;
    this.etDeathDate = etDeathDate;
    this.etNominalPembayaranPartialRepayment = etNominalPembayaranPartialRepayment;
    this.frameStackcheckmark = frameStackcheckmark;
    this.imgDeathDoc = imgDeathDoc;
    this.imgDropOutForm = imgDropOutForm;
    this.imgHelp = imgHelp;
    this.imgHelpDropOut = imgHelpDropOut;
    this.imgHelpParPayment = imgHelpParPayment;
    this.imgHelpPelunasanDini = imgHelpPelunasanDini;
    this.imgMitra = imgMitra;
    this.layoutDeathDate = layoutDeathDate;
    this.layoutIsPay = layoutIsPay;
    this.layoutMeninggalDoc = layoutMeninggalDoc;
    this.loadingIndicator = loadingIndicator;
    this.messageButtonPayMore = messageButtonPayMore;
    this.parPaymentLayout = parPaymentLayout;
    this.paylaterBinding1 = paylaterBinding1;
    this.paylaterBinding2 = paylaterBinding2;
    this.paylaterBinding3 = paylaterBinding3;
    this.paylaterBinding4 = paylaterBinding4;
    this.paylaterBinding5 = paylaterBinding5;
    this.paylaterBinding6 = paylaterBinding6;
    this.paylaterBinding7 = paylaterBinding7;
    this.paylaterBinding8 = paylaterBinding8;
    this.pelunasanDiniLayout = pelunasanDiniLayout;
    this.receivedMoneyNotPayTanpaAngsuranLayout = receivedMoneyNotPayTanpaAngsuranLayout;
    this.repaymentAngsuranPaymentAmount = repaymentAngsuranPaymentAmount;
    this.repaymentNormalLayout = repaymentNormalLayout;
    this.repaymentNotAttendReason = repaymentNotAttendReason;
    this.repaymentNotPaidActive = repaymentNotPaidActive;
    this.repaymentNotPaidInactive = repaymentNotPaidInactive;
    this.repaymentNotPayLayout = repaymentNotPayLayout;
    this.repaymentPaidActive = repaymentPaidActive;
    this.repaymentPaidInactive = repaymentPaidInactive;
    this.repaymentPartialLayout = repaymentPartialLayout;
    this.repaymentPelunasanDetail = repaymentPelunasanDetail;
    this.repaymentTitipUang = repaymentTitipUang;
    this.sisaAngsuranBayarLebihDetail = sisaAngsuranBayarLebihDetail;
    this.spinnerTrReason = spinnerTrReason;
    this.spnAbilityToPay = spnAbilityToPay;
    this.spnAbsenceReason = spnAbsenceReason;
    this.spnBayarLebihFrequency = spnBayarLebihFrequency;
    this.spnDelegation = spnDelegation;
    this.spnDropOutReason = spnDropOutReason;
    this.spnJobCondition = spnJobCondition;
    this.spnMitraCondition = spnMitraCondition;
    this.spnNotPayMethod = spnNotPayMethod;
    this.spnSelect4 = spnSelect4;
    this.tanggungRentengLayout = tanggungRentengLayout;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.textView27 = textView27;
    this.textView94 = textView94;
    this.tvAbsenceReasonError = tvAbsenceReasonError;
    this.tvConditionError = tvConditionError;
    this.tvDeathDate = tvDeathDate;
    this.tvDelegationError = tvDelegationError;
    this.tvTrReasonError = tvTrReasonError;
    this.tvWarningDropOutForm = tvWarningDropOutForm;
    this.txtAmountBayarLebih = txtAmountBayarLebih;
    this.txtAmountDropOut = txtAmountDropOut;
    this.txtAmountNormal = txtAmountNormal;
    this.txtAmountParPayment = txtAmountParPayment;
    this.txtAmountPartial = txtAmountPartial;
    this.txtAmountPelunasanDini = txtAmountPelunasanDini;
    this.txtAmountTanpaAngsuran = txtAmountTanpaAngsuran;
    this.txtDropOutAmount = txtDropOutAmount;
    this.txtDropOutForm = txtDropOutForm;
    this.txtDropOutFrequency = txtDropOutFrequency;
    this.txtDropOutParAmount = txtDropOutParAmount;
    this.txtDropOutParFrequency = txtDropOutParFrequency;
    this.txtInstallmentAmount = txtInstallmentAmount;
    this.txtInstallmentFrequency = txtInstallmentFrequency;
    this.txtLoanId = txtLoanId;
    this.txtLoanType = txtLoanType;
    this.txtMessagePayMore = txtMessagePayMore;
    this.txtMitraName = txtMitraName;
    this.txtParFrequency = txtParFrequency;
    this.txtParOutstandingAmount = txtParOutstandingAmount;
    this.txtParRemainingAmount = txtParRemainingAmount;
    this.txtPartialInstallmentAmount = txtPartialInstallmentAmount;
    this.txtPartialInstallmentSaving = txtPartialInstallmentSaving;
    this.txtPartialRemainingAmount = txtPartialRemainingAmount;
    this.txtPaymentLocation = txtPaymentLocation;
    this.txtPelunasanDiniAmount = txtPelunasanDiniAmount;
    this.txtPelunasanDiniFrequency = txtPelunasanDiniFrequency;
    this.txtPelunasanDiniParAmount = txtPelunasanDiniParAmount;
    this.txtPelunasanDiniParFrequency = txtPelunasanDiniParFrequency;
    this.txtSisaAngsuranBayarLebihAmount = txtSisaAngsuranBayarLebihAmount;
    this.txtTotalSisaAngsuranBayarLebihAmount = txtTotalSisaAngsuranBayarLebihAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, so it is the view to attach wherever the sheet's
    // content is shown.
    return rootView;
  }

  @NonNull
  public static BottomSheetRepaymentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at
    // inflation, and nothing is attached; the holder places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRepaymentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, which makes inflate return the layout's own root rather than the
    // parent. A given parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_repayment_payment_method, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check. addView with one argument places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the exception comes only after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetRepaymentPaymentMethodBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it outlives the break. The locals found inside go out
    // of scope there, and id is then the only record of which lookup failed.
    int id;
    // A labeled block, not a loop: break missingId jumps to the first line after its closing
    // brace. Java keeps labels and variables in separate namespaces, which is why the String
    // declared after the block may also be named missingId.
    missingId: {
      // Lookups run in field order. If badge_group and img_help are both absent, the very first
      // step breaks out with id equal to R.id.badge_group, so only that one is named and img_help
      // is never searched for.
      id = R.id.badge_group;
      // findChildViewById infers its return type from this declaration, so a view with the right
      // id but the wrong class fails with ClassCastException at the assignment instead of taking
      // the missing-view path.
      ChipGroup badgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (badgeGroup == null) {
        break missingId;
      }

      id = R.id.bayar_lebih_layout;
      LinearLayout bayarLebihLayout = ViewBindings.findChildViewById(rootView, id);
      if (bayarLebihLayout == null) {
        break missingId;
      }

      id = R.id.btn_close_message_pay_more;
      AppCompatButton btnCloseMessagePayMore = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMessagePayMore == null) {
        break missingId;
      }

      id = R.id.btn_drop_out_by_company;
      AppCompatButton btnDropOutByCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnDropOutByCompany == null) {
        break missingId;
      }

      id = R.id.btn_drop_out_form;
      AppCompatButton btnDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (btnDropOutForm == null) {
        break missingId;
      }

      id = R.id.btn_drop_out_self;
      AppCompatButton btnDropOutSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnDropOutSelf == null) {
        break missingId;
      }

      id = R.id.btn_not_pay_next;
      AppCompatButton btnNotPayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNotPayNext == null) {
        break missingId;
      }

      id = R.id.btn_open_customer_detail;
      AppCompatButton btnOpenCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCustomerDetail == null) {
        break missingId;
      }

      id = R.id.btn_open_loan_detail;
      AppCompatButton btnOpenLoanDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLoanDetail == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_bayar_lebih;
      AppCompatButton btnReceiveMoneyBayarLebih = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyBayarLebih == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_drop_out;
      AppCompatButton btnReceiveMoneyDropOut = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyDropOut == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_normal;
      AppCompatButton btnReceiveMoneyNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyNormal == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_par_payment;
      AppCompatButton btnReceiveMoneyParPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyParPayment == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_partial_repayment;
      AppCompatButton btnReceiveMoneyPartialRepayment = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyPartialRepayment == null) {
        break missingId;
      }

      id = R.id.btn_receive_money_pelunasan_dini;
      AppCompatButton btnReceiveMoneyPelunasanDini = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiveMoneyPelunasanDini == null) {
        break missingId;
      }

      id = R.id.btn_tanggung_renteng_next;
      AppCompatButton btnTanggungRentengNext = ViewBindings.findChildViewById(rootView, id);
      if (btnTanggungRentengNext == null) {
        break missingId;
      }

      id = R.id.container_absence_reason;
      LinearLayout containerAbsenceReason = ViewBindings.findChildViewById(rootView, id);
      if (containerAbsenceReason == null) {
        break missingId;
      }

      id = R.id.container_active_button_more;
      LinearLayout containerActiveButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (containerActiveButtonMore == null) {
        break missingId;
      }

      id = R.id.container_inactive_button_more;
      LinearLayout containerInactiveButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (containerInactiveButtonMore == null) {
        break missingId;
      }

      id = R.id.container_par_reason;
      LinearLayout containerParReason = ViewBindings.findChildViewById(rootView, id);
      if (containerParReason == null) {
        break missingId;
      }

      id = R.id.drop_out_layout;
      LinearLayout dropOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropOutLayout == null) {
        break missingId;
      }

      // Located as a plain View and handed whole to LayoutDropdownIconBinding.bind below; here
      // only the presence of this id is checked.
      id = R.id.dropdown_icon_binding;
      View dropdownIconBindingView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIconBindingView == null) {
        break missingId;
      }
      // No null test follows this step. Whatever LayoutDropdownIconBinding.bind does with the view
      // happens inside that call, and an exception it throws passes out of this method without
      // this method's missing-view message.
      LayoutDropdownIconBinding dropdownIconBinding = LayoutDropdownIconBinding.bind(dropdownIconBindingView);

      // Every view is required, including any a given case never displays. A layout variant that
      // lacks even one of them cannot be bound at all.
      id = R.id.et_death_date;
      EditText etDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (etDeathDate == null) {
        break missingId;
      }

      id = R.id.et_nominal_pembayaran_partial_repayment;
      EditText etNominalPembayaranPartialRepayment = ViewBindings.findChildViewById(rootView, id);
      if (etNominalPembayaranPartialRepayment == null) {
        break missingId;
      }

      id = R.id.frame_stackcheckmark;
      LinearLayout frameStackcheckmark = ViewBindings.findChildViewById(rootView, id);
      if (frameStackcheckmark == null) {
        break missingId;
      }

      id = R.id.img_death_doc;
      ImageView imgDeathDoc = ViewBindings.findChildViewById(rootView, id);
      if (imgDeathDoc == null) {
        break missingId;
      }

      id = R.id.img_drop_out_form;
      ImageView imgDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (imgDropOutForm == null) {
        break missingId;
      }

      id = R.id.img_help;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.img_help_drop_out;
      ImageView imgHelpDropOut = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpDropOut == null) {
        break missingId;
      }

      id = R.id.img_help_par_payment;
      ImageView imgHelpParPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpParPayment == null) {
        break missingId;
      }

      id = R.id.img_help_pelunasan_dini;
      ImageView imgHelpPelunasanDini = ViewBindings.findChildViewById(rootView, id);
      if (imgHelpPelunasanDini == null) {
        break missingId;
      }

      // The declared type CircleImageView makes this lookup a class check as well; a plain
      // ImageView under img_mitra fails here with ClassCastException.
      id = R.id.img_mitra;
      CircleImageView imgMitra = ViewBindings.findChildViewById(rootView, id);
      if (imgMitra == null) {
        break missingId;
      }

      id = R.id.layout_death_date;
      LinearLayout layoutDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeathDate == null) {
        break missingId;
      }

      id = R.id.layout_is_pay;
      LinearLayout layoutIsPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsPay == null) {
        break missingId;
      }

      id = R.id.layout_meninggal_doc;
      LinearLayout layoutMeninggalDoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeninggalDoc == null) {
        break missingId;
      }

      // loading_indicator resolves to the same R.id value that ActivityRepaymentTrBinding uses.
      // The search covers only this sheet's tree, so the activity's indicator is never returned
      // here.
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.message_button_pay_more;
      LinearLayout messageButtonPayMore = ViewBindings.findChildViewById(rootView, id);
      if (messageButtonPayMore == null) {
        break missingId;
      }

      id = R.id.par_payment_layout;
      LinearLayout parPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parPaymentLayout == null) {
        break missingId;
      }

      // The eight paylater includes are checked and bound in turn. A missing paylater_binding5
      // stops bind after slots 1 to 4 were already bound, and those four binding objects are
      // dropped with everything else.
      id = R.id.paylater_binding1;
      View paylaterBinding1View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding1View == null) {
        break missingId;
      }
      // The found view is passed to ViewPaylaterBinding.bind, and any exception from that call
      // leaves this method unchanged.
      ViewPaylaterBinding paylaterBinding1 = ViewPaylaterBinding.bind(paylaterBinding1View);

      id = R.id.paylater_binding2;
      View paylaterBinding2View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding2View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding2 = ViewPaylaterBinding.bind(paylaterBinding2View);

      id = R.id.paylater_binding3;
      View paylaterBinding3View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding3View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding3 = ViewPaylaterBinding.bind(paylaterBinding3View);

      id = R.id.paylater_binding4;
      View paylaterBinding4View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding4View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding4 = ViewPaylaterBinding.bind(paylaterBinding4View);

      id = R.id.paylater_binding5;
      View paylaterBinding5View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding5View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding5 = ViewPaylaterBinding.bind(paylaterBinding5View);

      id = R.id.paylater_binding6;
      View paylaterBinding6View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding6View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding6 = ViewPaylaterBinding.bind(paylaterBinding6View);

      id = R.id.paylater_binding7;
      View paylaterBinding7View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding7View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding7 = ViewPaylaterBinding.bind(paylaterBinding7View);

      id = R.id.paylater_binding8;
      View paylaterBinding8View = ViewBindings.findChildViewById(rootView, id);
      if (paylaterBinding8View == null) {
        break missingId;
      }
      ViewPaylaterBinding paylaterBinding8 = ViewPaylaterBinding.bind(paylaterBinding8View);

      id = R.id.pelunasan_dini_layout;
      LinearLayout pelunasanDiniLayout = ViewBindings.findChildViewById(rootView, id);
      if (pelunasanDiniLayout == null) {
        break missingId;
      }

      // Each id here is a field of the R class, so renaming an id in the layout XML without
      // renaming it in this class fails at compile time rather than at bind time.
      id = R.id.received_money_not_pay_tanpa_angsuran_layout;
      LinearLayout receivedMoneyNotPayTanpaAngsuranLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedMoneyNotPayTanpaAngsuranLayout == null) {
        break missingId;
      }

      id = R.id.repayment_angsuran_payment_amount;
      LinearLayout repaymentAngsuranPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (repaymentAngsuranPaymentAmount == null) {
        break missingId;
      }

      id = R.id.repayment_normal_layout;
      LinearLayout repaymentNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNormalLayout == null) {
        break missingId;
      }

      id = R.id.repayment_not_attend_reason;
      LinearLayout repaymentNotAttendReason = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNotAttendReason == null) {
        break missingId;
      }

      id = R.id.repayment_not_paid_active;
      LinearLayout repaymentNotPaidActive = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNotPaidActive == null) {
        break missingId;
      }

      id = R.id.repayment_not_paid_inactive;
      LinearLayout repaymentNotPaidInactive = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNotPaidInactive == null) {
        break missingId;
      }

      id = R.id.repayment_not_pay_layout;
      LinearLayout repaymentNotPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentNotPayLayout == null) {
        break missingId;
      }

      id = R.id.repayment_paid_active;
      LinearLayout repaymentPaidActive = ViewBindings.findChildViewById(rootView, id);
      if (repaymentPaidActive == null) {
        break missingId;
      }

      id = R.id.repayment_paid_inactive;
      LinearLayout repaymentPaidInactive = ViewBindings.findChildViewById(rootView, id);
      if (repaymentPaidInactive == null) {
        break missingId;
      }

      id = R.id.repayment_partial_layout;
      LinearLayout repaymentPartialLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentPartialLayout == null) {
        break missingId;
      }

      id = R.id.repayment_pelunasan_detail;
      LinearLayout repaymentPelunasanDetail = ViewBindings.findChildViewById(rootView, id);
      if (repaymentPelunasanDetail == null) {
        break missingId;
      }

      id = R.id.repayment_titip_uang;
      LinearLayout repaymentTitipUang = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTitipUang == null) {
        break missingId;
      }

      id = R.id.sisa_angsuran_bayar_lebih_detail;
      LinearLayout sisaAngsuranBayarLebihDetail = ViewBindings.findChildViewById(rootView, id);
      if (sisaAngsuranBayarLebihDetail == null) {
        break missingId;
      }

      // spinner_tr_reason has a different prefix from the spn_ ids that follow, so spinnerTrReason
      // sits apart from the other spinners in both field and lookup order.
      id = R.id.spinner_tr_reason;
      Spinner spinnerTrReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrReason == null) {
        break missingId;
      }

      id = R.id.spn_ability_to_pay;
      Spinner spnAbilityToPay = ViewBindings.findChildViewById(rootView, id);
      if (spnAbilityToPay == null) {
        break missingId;
      }

      id = R.id.spn_absence_reason;
      Spinner spnAbsenceReason = ViewBindings.findChildViewById(rootView, id);
      if (spnAbsenceReason == null) {
        break missingId;
      }

      id = R.id.spn_bayar_lebih_frequency;
      Spinner spnBayarLebihFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spnBayarLebihFrequency == null) {
        break missingId;
      }

      id = R.id.spn_delegation;
      Spinner spnDelegation = ViewBindings.findChildViewById(rootView, id);
      if (spnDelegation == null) {
        break missingId;
      }

      id = R.id.spn_drop_out_reason;
      Spinner spnDropOutReason = ViewBindings.findChildViewById(rootView, id);
      if (spnDropOutReason == null) {
        break missingId;
      }

      id = R.id.spn_job_condition;
      Spinner spnJobCondition = ViewBindings.findChildViewById(rootView, id);
      if (spnJobCondition == null) {
        break missingId;
      }

      id = R.id.spn_mitra_condition;
      Spinner spnMitraCondition = ViewBindings.findChildViewById(rootView, id);
      if (spnMitraCondition == null) {
        break missingId;
      }

      id = R.id.spn_not_pay_method;
      Spinner spnNotPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (spnNotPayMethod == null) {
        break missingId;
      }

      id = R.id.spn_select4;
      Spinner spnSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (spnSelect4 == null) {
        break missingId;
      }

      id = R.id.tanggung_renteng_layout;
      LinearLayout tanggungRentengLayout = ViewBindings.findChildViewById(rootView, id);
      if (tanggungRentengLayout == null) {
        break missingId;
      }

      // TextInputEditText extends AppCompatEditText, but the declared type demands the Material
      // class itself, so a plain EditText with this id fails with ClassCastException.
      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Matched by id alone. If the layout nests some other EditText inside this TextInputLayout,
      // that inner view is not the one held in textInputEditText.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // text_view27 and text_view94 are required exactly like the other views, so removing either
      // from the layout makes bind fail for the whole sheet.
      id = R.id.text_view27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.text_view94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.tv_absence_reason_error;
      TextView tvAbsenceReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsenceReasonError == null) {
        break missingId;
      }

      id = R.id.tv_condition_error;
      TextView tvConditionError = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionError == null) {
        break missingId;
      }

      id = R.id.tv_death_date;
      TextView tvDeathDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeathDate == null) {
        break missingId;
      }

      id = R.id.tv_delegation_error;
      TextView tvDelegationError = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegationError == null) {
        break missingId;
      }

      id = R.id.tv_tr_reason_error;
      TextView tvTrReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvTrReasonError == null) {
        break missingId;
      }

      id = R.id.tv_warning_drop_out_form;
      TextView tvWarningDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDropOutForm == null) {
        break missingId;
      }

      // From here on, 31 TextViews are looked up in a row. All share one type, so mixing up two of
      // their ids compiles without complaint and binds the wrong view to the field.
      id = R.id.txt_amount_bayar_lebih;
      TextView txtAmountBayarLebih = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountBayarLebih == null) {
        break missingId;
      }

      id = R.id.txt_amount_drop_out;
      TextView txtAmountDropOut = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDropOut == null) {
        break missingId;
      }

      id = R.id.txt_amount_normal;
      TextView txtAmountNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountNormal == null) {
        break missingId;
      }

      id = R.id.txt_amount_par_payment;
      TextView txtAmountParPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountParPayment == null) {
        break missingId;
      }

      id = R.id.txt_amount_partial;
      TextView txtAmountPartial = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPartial == null) {
        break missingId;
      }

      id = R.id.txt_amount_pelunasan_dini;
      TextView txtAmountPelunasanDini = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPelunasanDini == null) {
        break missingId;
      }

      id = R.id.txt_amount_tanpa_angsuran;
      TextView txtAmountTanpaAngsuran = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountTanpaAngsuran == null) {
        break missingId;
      }

      id = R.id.txt_drop_out_amount;
      TextView txtDropOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOutAmount == null) {
        break missingId;
      }

      id = R.id.txt_drop_out_form;
      TextView txtDropOutForm = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOutForm == null) {
        break missingId;
      }

      id = R.id.txt_drop_out_frequency;
      TextView txtDropOutFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOutFrequency == null) {
        break missingId;
      }

      id = R.id.txt_drop_out_par_amount;
      TextView txtDropOutParAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOutParAmount == null) {
        break missingId;
      }

      id = R.id.txt_drop_out_par_frequency;
      TextView txtDropOutParFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtDropOutParFrequency == null) {
        break missingId;
      }

      id = R.id.txt_installment_amount;
      TextView txtInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.txt_installment_frequency;
      TextView txtInstallmentFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallmentFrequency == null) {
        break missingId;
      }

      id = R.id.txt_loan_id;
      TextView txtLoanId = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanId == null) {
        break missingId;
      }

      id = R.id.txt_loan_type;
      TextView txtLoanType = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanType == null) {
        break missingId;
      }

      id = R.id.txt_message_pay_more;
      TextView txtMessagePayMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMessagePayMore == null) {
        break missingId;
      }

      id = R.id.txt_mitra_name;
      TextView txtMitraName = ViewBindings.findChildViewById(rootView, id);
      if (txtMitraName == null) {
        break missingId;
      }

      id = R.id.txt_par_frequency;
      TextView txtParFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtParFrequency == null) {
        break missingId;
      }

      id = R.id.txt_par_outstanding_amount;
      TextView txtParOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtParOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.txt_par_remaining_amount;
      TextView txtParRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtParRemainingAmount == null) {
        break missingId;
      }

      id = R.id.txt_partial_installment_amount;
      TextView txtPartialInstallmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPartialInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.txt_partial_installment_saving;
      TextView txtPartialInstallmentSaving = ViewBindings.findChildViewById(rootView, id);
      if (txtPartialInstallmentSaving == null) {
        break missingId;
      }

      id = R.id.txt_partial_remaining_amount;
      TextView txtPartialRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPartialRemainingAmount == null) {
        break missingId;
      }

      id = R.id.txt_payment_location;
      TextView txtPaymentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentLocation == null) {
        break missingId;
      }

      id = R.id.txt_pelunasan_dini_amount;
      TextView txtPelunasanDiniAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPelunasanDiniAmount == null) {
        break missingId;
      }

      id = R.id.txt_pelunasan_dini_frequency;
      TextView txtPelunasanDiniFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtPelunasanDiniFrequency == null) {
        break missingId;
      }

      id = R.id.txt_pelunasan_dini_par_amount;
      TextView txtPelunasanDiniParAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPelunasanDiniParAmount == null) {
        break missingId;
      }

      id = R.id.txt_pelunasan_dini_par_frequency;
      TextView txtPelunasanDiniParFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtPelunasanDiniParFrequency == null) {
        break missingId;
      }

      id = R.id.txt_sisa_angsuran_bayar_lebih_amount;
      TextView txtSisaAngsuranBayarLebihAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSisaAngsuranBayarLebihAmount == null) {
        break missingId;
      }

      id = R.id.txt_total_sisa_angsuran_bayar_lebih_amount;
      TextView txtTotalSisaAngsuranBayarLebihAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSisaAngsuranBayarLebihAmount == null) {
        break missingId;
      }

      // Reached only after all 112 child lookups and the nine nested binds succeeded. The
      // arguments are positional and must follow the constructor's parameter order exactly, and
      // since many neighbours share a type, the compiler catches a swap only when the types
      // differ.
      return new BottomSheetRepaymentPaymentMethodBinding((ConstraintLayout) rootView, badgeGroup, bayarLebihLayout, btnCloseMessagePayMore, btnDropOutByCompany, btnDropOutForm, btnDropOutSelf, btnNotPayNext, btnOpenCustomerDetail, btnOpenLoanDetail, btnReceiveMoneyBayarLebih, btnReceiveMoneyDropOut, btnReceiveMoneyNormal, btnReceiveMoneyParPayment, btnReceiveMoneyPartialRepayment, btnReceiveMoneyPelunasanDini, btnTanggungRentengNext, containerAbsenceReason, containerActiveButtonMore, containerInactiveButtonMore, containerParReason, dropOutLayout, dropdownIconBinding, etDeathDate, etNominalPembayaranPartialRepayment, frameStackcheckmark, imgDeathDoc, imgDropOutForm, imgHelp, imgHelpDropOut, imgHelpParPayment, imgHelpPelunasanDini, imgMitra, layoutDeathDate, layoutIsPay, layoutMeninggalDoc, loadingIndicator, messageButtonPayMore, parPaymentLayout, paylaterBinding1, paylaterBinding2, paylaterBinding3, paylaterBinding4, paylaterBinding5, paylaterBinding6, paylaterBinding7, paylaterBinding8, pelunasanDiniLayout, receivedMoneyNotPayTanpaAngsuranLayout, repaymentAngsuranPaymentAmount, repaymentNormalLayout, repaymentNotAttendReason, repaymentNotPaidActive, repaymentNotPaidInactive, repaymentNotPayLayout, repaymentPaidActive, repaymentPaidInactive, repaymentPartialLayout, repaymentPelunasanDetail, repaymentTitipUang, sisaAngsuranBayarLebihDetail, spinnerTrReason, spnAbilityToPay, spnAbsenceReason, spnBayarLebihFrequency, spnDelegation, spnDropOutReason, spnJobCondition, spnMitraCondition, spnNotPayMethod, spnSelect4, tanggungRentengLayout, textInputEditText, textInputLayout, textView27, textView94, tvAbsenceReasonError, tvConditionError, tvDeathDate, tvDelegationError, tvTrReasonError, tvWarningDropOutForm, txtAmountBayarLebih, txtAmountDropOut, txtAmountNormal, txtAmountParPayment, txtAmountPartial, txtAmountPelunasanDini, txtAmountTanpaAngsuran, txtDropOutAmount, txtDropOutForm, txtDropOutFrequency, txtDropOutParAmount, txtDropOutParFrequency, txtInstallmentAmount, txtInstallmentFrequency, txtLoanId, txtLoanType, txtMessagePayMore, txtMitraName, txtParFrequency, txtParOutstandingAmount, txtParRemainingAmount, txtPartialInstallmentAmount, txtPartialInstallmentSaving, txtPartialRemainingAmount, txtPaymentLocation, txtPelunasanDiniAmount, txtPelunasanDiniFrequency, txtPelunasanDiniParAmount, txtPelunasanDiniParFrequency, txtSisaAngsuranBayarLebihAmount, txtTotalSisaAngsuranBayarLebihAmount);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, for
    // example ending in id/badge_group. If the id were unknown to rootView's resources, it would
    // throw Resources.NotFoundException before any message is built.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. A layout that lacks a
    // view is reported when bind runs, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
