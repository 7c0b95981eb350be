/*
 * Holds the Intent extra keys that TopUpMethodActivity.start writes and its lazy properties read
 * back.
 */
package com.elnera.borrowerGroup.presentation.topup_method

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TopUpMethodConst {
    companion object {
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val ACCOUNT_NUMBER = "ACCOUNT_NUMBER"
        const val USERNAME = "USERNAME"
    }
}
