/*
 * Holds a disbursement participant known only by a nullable integer id.
 */
package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementParticipantFirestore(
    val id: Int? = null
)
