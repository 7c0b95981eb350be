/*
 * Holds a participant's nested bill summary and a parCount value, both nullable.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvParticipantMetadataFirestore(
    val metabill: MvMetabillFirestore? = null,
    val parCount: Int? = null,
)
