/*
 * Holds a loan agreement's status and limit, with defaults on every field for no-argument
 * construction.
 */
package com.elnera.superapppublic.data.model

import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * PropertyName keeps isLoaUploaded's stored name intact on both read and write; it defaults to
 * false, not null.
 */
@Instrumented
data class Agreement(
    val loanId: Int? = null,
    val status: String? = null,
    val reason: String? = null,
    val disbLivePhotoUrl: String? = null,
    val plafond: Int? = null,
    @get:PropertyName("isLoaUploaded") @set:PropertyName("isLoaUploaded") var isLoaUploaded: Boolean? = false
)
