/*
 * Nullable config model in which every field has a default, so the argument-less dummy holds id
 * "0" and empty values.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AwfInvestorConfig(
    val id: String? = "0",
    val ids: List<String>? = emptyList<String>(),
    val name: String? = "",
    val filename: String? = "",
    val version: String? = ""
){
    companion object {
        val dummy = AwfInvestorConfig()
    }
}
