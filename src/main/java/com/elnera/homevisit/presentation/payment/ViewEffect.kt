/*
 * Declares the closed set of effects a payment screen can be asked to apply: layout switches,
 * navigation, spinner setup and error text. Because the interface is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package com.elnera.homevisit.presentation.payment

import com.elnera.repaymentPublic.data.local.enums.PaymentMethod

sealed interface ViewEffect {
    data class ChangePaymentMethodLayout(val type: PaymentMethod): ViewEffect
    data class InitMethodSpinnerByLoanType(val loanType: String?): ViewEffect
    data class GoToImageMitra(val imageUrl: String?): ViewEffect
    /**
     * Effects that carry no data are single object instances, so equality is identity.
     */
    object ShowNotPaidLayout : ViewEffect
    object ShowOnlyPartialPayment : ViewEffect
    data class ShowPaidLayout(val loanType: String?) : ViewEffect
    data class ShowPartialLayout(val arrears: Int, val installmentSaving: Int) : ViewEffect
    data class ShowErrorMessage(val message: String) : ViewEffect
    data class ShowParPaymentLayout(val outstanding: Int, val parCount: Int, val loanType: String?) : ViewEffect
    /**
     * Of the amounts here, only fullMarginAmount is nullable, so a consumer must handle it being
     * absent.
     */
    data class ShowDropoutLayout(
        val frequencyLeft: Int,
        val unpaidParCount: Int,
        val installmentLeftAmount: Int,
        val unpaidParAmount: Int,
        val fullMarginAmount: Int?
    ) : ViewEffect
    data class GoToOpname(val taskId: Int): ViewEffect
    object Finish: ViewEffect
}
