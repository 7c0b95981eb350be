/*
 * Immutable holder pairing plafond with a DisbursementDetail; numOfParticipants defaults to 1 when
 * the caller omits it.
 */
package com.elnera.disbursement.domain.model

import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementMainDomain(
    val numOfParticipants: Int = 1,
    val plafond: Int,
    val detail: DisbursementDetail
)
