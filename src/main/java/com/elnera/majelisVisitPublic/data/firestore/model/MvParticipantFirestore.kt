/*
 * Maps a visit task participant: identifiers, payment channel and nested billing metadata, each
 * nullable with null defaults.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvParticipantFirestore(
    val id: Int? = null,
    val borrowerId: Long? = null,
    val customerNumber: String? = null,
    val paymentChannel: PaymentChannel? = null,
    val metaData: MvParticipantMetadataFirestore? = null
)
