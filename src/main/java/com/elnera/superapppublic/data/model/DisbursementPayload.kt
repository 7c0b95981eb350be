/*
 * Holds one disbursement record mapped to Firestore: its actual time and place, agreement,
 * contract, status and two flags. Every property has a default, so a no-argument constructor
 * exists for deserialization.
 */
package com.elnera.superapppublic.data.model

import com.elnera.common.connection.model.LocationData
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The paired get/set PropertyName annotations pin both flags to their exact field names. Missing
 * fields fall back to false, and radius falls back to 50.
 */
@Instrumented
data class DisbursementPayload(
    val actualDateTime: String? = null,
    val actualLocation: LocationData? = null,
    val agreement: Agreement? = null,
    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = false,
    val radius: Int? = 50,
    val status: String? = null,
    @get:PropertyName("isDisbursementDone")
    @set:PropertyName("isDisbursementDone")
    var isDisbursementDone: Boolean? = false,
    val contract: DisbursementContractFirestore? = null
)
