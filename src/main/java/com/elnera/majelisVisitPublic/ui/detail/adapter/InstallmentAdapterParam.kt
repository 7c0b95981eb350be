/*
 * Wraps the two bill types shown by InstallmentAdapter in one sealed type, so a single list can
 * hold either and each row supplies an identifier for diffing.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.elnera.superapppublic.domain.model.BillDomain

sealed class InstallmentAdapterParam: IdentifiableDiffCallback {
    data class MvBillItem(val data: MvBillInfoWorkingDomain) : InstallmentAdapterParam() {
        override val identifier: Any = data.loanId
    }

    data class LoanBillItem(val data: BillDomain) : InstallmentAdapterParam() {
        // Falls back to the hash code when the bill has no id
        override val identifier: Any = data.id ?: data.hashCode()
    }
}
