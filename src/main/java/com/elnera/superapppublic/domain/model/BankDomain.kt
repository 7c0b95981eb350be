/*
 * Bank model with a numeric id, a name and two code fields. The companion dummy holds fixed sample
 * values that can be used without any data source.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BankDomain(
    val id: Int,
    val bankName: String,
    val bankCode: String,
    val midtransCode: String,
) {
    companion object {
        val dummy = BankDomain(
            id = 9805,
            bankName = "Alex Sample",
            bankCode = "vitae",
            midtransCode = "expetendis"
        )
    }
}
