/*
 * Holds one label from the account-info reply and keys it by name for diffing.
 */
package com.elnera.crosssellingpublic.data.remote.response

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementDeductionLabelsResponse(
    val name: String? = "",
    val isActive: Boolean? = false,
    val message: String? = ""
) : IdentifiableDiffCallback {
    /**
     * A null name gives an empty identifier, so all such labels share one key.
     */
    override val identifier: String = name ?: ""


    companion object {
        /**
         * The getter builds a new instance on every access.
         */
        val dummy: DisbursementDeductionLabelsResponse
            get() = DisbursementDeductionLabelsResponse(
                name = "name",
                isActive = true,
                message = "message"
            )
    }
}
