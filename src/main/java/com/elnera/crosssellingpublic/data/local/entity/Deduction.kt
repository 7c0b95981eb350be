/*
 * A named deduction amount usable in diffable lists, keyed by name, with a sample instance.
 */
package com.elnera.crosssellingpublic.data.local.entity

import androidx.room.Entity
import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Deduction(
    val name: String? = "",
    val amount: Int? = 0,
) : IdentifiableDiffCallback {
    /**
     * A null name yields an empty identifier, so unnamed deductions share one key.
     */
    override val identifier: String = name.orEmpty()

    @Instrumented
    companion object {
        val dummy: Deduction get() = Deduction(
            name = "name",
            amount = 19000
        )
    }
}
