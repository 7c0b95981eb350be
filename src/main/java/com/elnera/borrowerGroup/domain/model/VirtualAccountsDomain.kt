/*
 * Holds a kind label and a nullable list of nullable virtual accounts, with dummy as a ready-made
 * instance.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VirtualAccountsDomain(
    val kind: String?,
    val contents: List<VirtualAccountDomain?>?
) {


    companion object {
        val dummy = VirtualAccountsDomain(
            "", mutableListOf()
        )
    }
}
