/*
 * Assembles a PropertyTrackEvent from a formatted timestamp, the agent name and the branch name.
 * When a home visit id is supplied, it adds the loan id and borrower name read from that visit.
 * The method returns only Right: a failed name lookup or a null timestamp becomes an empty string
 * rather than a Left.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.PropertyTrackEvent
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.superapppublic.domain.usecase.GetAgentNameUseCase
import com.elnera.superapppublic.domain.usecase.GetUserBranchNameUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetPropertyTrackEventUseCase (
        private val repository: HomeVisitRepository,
        private val getAgentNameUseCase: GetAgentNameUseCase,
        private val getUserBranchNameUseCase: GetUserBranchNameUseCase,
        private val dateHelperWrapper: DateHelperWrapper,
        dispatcher: CoroutineDispatcher
) : BaseUseCase<Int?, PropertyTrackEvent>(dispatcher) {

    override suspend fun execute(homeVisitId: Int?): Either<SuperAppFailure, PropertyTrackEvent> {
        // A null from this call, or from either name lookup below, is replaced with an empty
        // string when the event is constructed.
        val startDate = dateHelperWrapper.formatTimestamp("yyyy/MM/dd HH:mm")
        val agentName = getAgentNameUseCase(null).getOrNull()
        val userBranchName = getUserBranchNameUseCase(null).getOrNull()

        val propertyTrackEvent = PropertyTrackEvent(
            timestamp = startDate ?: "",
            agentName = agentName ?: "",
            branchName = userBranchName ?: ""
        )

        // Loan details are only filled in when a home visit is given
        homeVisitId?.let {
            // If the repository finds no visit for this id, the safe calls set both loanID and
            // borrowerName to null.
            val mitraHomeVisit = repository.getMitraHomeVisit(it)
            propertyTrackEvent.loanID = mitraHomeVisit?.loanId
            propertyTrackEvent.borrowerName = mitraHomeVisit?.name
        }

        return propertyTrackEvent.right()
    }




}
