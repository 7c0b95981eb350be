/*
 * Holds one modal row's loan, counter, cash amount and the minimum dpd needed for editing,
 * identified by counterLoan.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.domain.model.LoanDomain

internal data class ModalCashAdapterItem(val counterLoan: Int, val loan: LoanDomain?, val cashAmount: Double, val loanMinDpd: Int): IdentifiableDiffCallback {
    override val identifier: Int = counterLoan
}
