/*
 * Room relation result that pairs one embedded DisbursementDetail with every DisbursementContract
 * row whose loanId equals the detail's id column.
 */
package com.elnera.disbursement.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Streamed by observeDetailWithContract, and the contract list holds one entry per matching row.
 */
@Instrumented
data class DisbursementDetailWithContract (
    @Embedded
    var detail: DisbursementDetail,
    @Relation(
        parentColumn = "id",
        entityColumn = "loanId"
    )
    var contract: List<DisbursementContract>
)
