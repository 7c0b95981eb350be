/*
 * Room entity row tying a contract file path to a loan through loanId, keyed by a nullable id.
 */
package com.elnera.disbursement.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class DisbursementContract(
    var loanId: Int? = null,
    @PrimaryKey
    var id: Int? = null,
    var path: String? = null
)
