/*
 * Describes one customer loan within a restructure: loan figures, photo URL, product type and
 * role. The identifier it exposes through IdentifiableDiffCallback is the loan id alone, so two
 * entries with the same loan id share an identifier even when their other fields differ.
 */
package com.elnera.changerequest.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MemberRestructure(
    val loanId: Int,
    val customerName: String,
    val customerNumber: String,
    val paidFrequency: Int,
    val tenor: Int,
    val totalPAR: Int,
    val photoClientUrl: String,
    val product: CustomerProductType,
    val role: String,
): IdentifiableDiffCallback {
    override val identifier: Any get() = loanId

    companion object {
        /**
         * Each read builds a fresh list of three members. Their loan ids, names and PAR values run
         * from 1 to 3, and their other fields are the same.
         */
        val dummies: List<MemberRestructure>
            get() = arrayListOf<MemberRestructure>().apply {
                for (i in 1..3) {
                    add(
                        MemberRestructure(
                            loanId = i,
                            customerName = "Borrower Name $i",
                            customerNumber = "65123123",
                            paidFrequency = 40,
                            tenor = 50,
                            totalPAR = i,
                            photoClientUrl = "https://",
                            product = CustomerProductType.NORMAL,
                            role = "MEMBER"
                        )
                    )
                }
            }
    }
}
