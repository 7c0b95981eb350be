/*
 * Holds an id with its payment channel string, which may be null.
 */
package com.elnera.superapppublic.data.local.domain

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ParticipantPaymentChannel(
    val id: Int,
    val paymentChannel: String?
)
