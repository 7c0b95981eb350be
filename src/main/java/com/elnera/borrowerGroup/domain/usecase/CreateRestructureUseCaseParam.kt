/*
 * Carries what CreateRestructureUseCase needs: the members to move, the old and new group ids and
 * names, and the reason.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CreateRestructureUseCaseParam(
    val members: List<BorrowerRestructureDomain>,
    val oldGroupId: Int,
    val oldGroupName: String,
    val newGroupId: Int,
    val newGroupName: String,
    val reason: String,
) {
    companion object {
        /**
         * A private fixed instance with no members, reachable only inside this class.
         */
        private val sample = CreateRestructureUseCaseParam(
            members = emptyList(),
            oldGroupId = 5681,
            oldGroupName = "Alex Sample",
            newGroupId = 7431,
            newGroupName = "Jordan Example",
            reason = "",
        )
    }
}
