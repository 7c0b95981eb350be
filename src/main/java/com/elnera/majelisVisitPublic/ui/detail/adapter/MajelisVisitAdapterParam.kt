/*
 * Describes one section card for MajelisVisitDetailAdapter: a section number plus either MV bill
 * installments or loan bills.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.elnera.superapppublic.domain.model.BillDomain

sealed class MajelisVisitAdapterParam : IdentifiableDiffCallback {
    /**
     * The identifier is the instance itself, and data-class equality compares both the section and
     * the full list.
     */
    override val identifier: Any get() = this

    data class MajelisVisitAdapterMvBillParam(
        val section: Int,
        val installments: List<MvBillInfoWorkingDomain>
    ) : MajelisVisitAdapterParam()

    data class MajelisVisitAdapterLoanBillDomainParam(
        val section: Int,
        val bills: List<BillDomain>
    ) : MajelisVisitAdapterParam()
}
