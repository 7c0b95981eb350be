/*
 * Two participant kinds, customer or loan, as plain constants.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ParticipantType {
    CUSTOMER,
    LOAN
}
