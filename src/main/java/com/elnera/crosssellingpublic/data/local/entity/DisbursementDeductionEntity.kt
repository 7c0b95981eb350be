/*
 * Stores one loan's deduction list as a row in the DisbursementDeduction table, keyed by loan id.
 */
package com.elnera.crosssellingpublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity(tableName = "DisbursementDeduction")
@Instrumented
data class DisbursementDeductionEntity(
    @PrimaryKey var loanId: Int? = 0,
    var deduction: List<Deduction>? = listOf(),
) {
    @Instrumented
    companion object {
        val dummy get() = DisbursementDeductionEntity(
            loanId = 1,
            deduction = listOf(
                Deduction.dummy
            )
        )
        /**
         * Three samples with loan ids 1, 2 and 3, each copying the one-deduction sample.
         */
        val dummies = (1..3).map { dummy.copy(loanId = it) }
    }
}
