/*
 * Holds one home-visit entry as an immutable value whose every field is nullable, so any part may
 * be absent; the companion keeps one shared instance with all fields null.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MitraHomeVisitWithoutLoan(
        val loanId: Int?,
        val name: String?,
        val scheduleLocation: LocationData?,
        val targetType: TargetType?,
        val targetId: Int?,
        val borrowerPic: String?,
        val paidInstallment: Int?,
        val paymentMethod: String?,
        val status: String?
) {
        companion object {
                /**
                 * All nine fields are null, so data-class equality matches only another all-null
                 * instance, and every caller reads this same object.
                 */
                val dummy: MitraHomeVisitWithoutLoan =
                        MitraHomeVisitWithoutLoan(
                                loanId = null,
                                name = null,
                                scheduleLocation = null,
                                borrowerPic = null,
                                targetType = null,
                                targetId = null,
                                paidInstallment = null,
                                paymentMethod = null,
                                status = null
                        )
        }
}
