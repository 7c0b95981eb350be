package com.elnera.disbursementpublic.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room fills detail with every DisbursementDetail whose taskId equals this row's taskId;
 * with no match the list is empty.
 */
@Instrumented
data class DisbursementWithDetail(
    @Embedded
    var disbursement: Disbursement,
    @Relation(
        parentColumn = "taskId",
        entityColumn = "taskId"
    )
    var detail: List<DisbursementDetail>
) {
    companion object {
        fun getDummy(
            disb: DisbursementDetail = DisbursementDetail(loanId = 0, taskId = 1)
        ): DisbursementWithDetail {
            return DisbursementWithDetail(
                disbursement = Disbursement(),
                detail = listOf(disb)
            )
        }
    }
}
