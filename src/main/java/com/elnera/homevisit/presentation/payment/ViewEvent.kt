/*
 * Declares the actions and lifecycle signals a payment screen sends inward. It is sealed, so a
 * handler can match every case exhaustively.
 */
package com.elnera.homevisit.presentation.payment

import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.domain.model.DropOutQuestion

sealed interface ViewEvent {
    data class OnSelectMethod(val method: PaymentMethod) : ViewEvent
    data class OnSelectReason(val reason: String) : ViewEvent
    data class Init(val taskId: Int) : ViewEvent
    data object OnSaveClicked : ViewEvent
    /**
     * The amount and count below arrive as raw text, so the receiver must parse them and handle
     * blank or non-numeric input.
     */
    data class OnChangePartialAmount(val amount: String) : ViewEvent
    data class OnChangeParCount(val count: String) : ViewEvent
    data class OnSelectPaymentMethod(val paymentMethod: String) : ViewEvent
    data class OnSelectLastParReason(val reason: String) : ViewEvent
    data object OnRepaymentNotPaidClicked : ViewEvent
    data object OnRepaymentPaidClicked : ViewEvent
    data object OnClickImageMitra : ViewEvent
    data object OnDropOutFormClicked : ViewEvent
    /**
     * This is the only event that carries a list, the answers collected from the drop-out form.
     */
    data class OnDropOutFormSaved(val dropOutQuestion: List<DropOutQuestion>) : ViewEvent
}
