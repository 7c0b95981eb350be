/*
 * Wraps a participant with its payment amount and an optional bill-state override for one list
 * row.
 */
package com.elnera.majelisVisitPublic.ui.main

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MajelisVisitMainAdapterParam(
    val data: MvParticipantWorkingDomain,
    val paymentAmount: Double,
    val billState: MetaBillState?
): IdentifiableDiffCallback {
    /**
     * Identity is the instance itself, and equals is not overridden, so only the same object
     * counts as the same item.
     */
    override val identifier: Any
        get() = this
}
