package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.DetailMonus
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.superapppublic.domain.repository.GroupRepositoryV2
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("This use case is no longer in use")
@Instrumented
class GetDetailMonusUseCase(
    private val repository: MonitoringRepository,
    private val loanRepository: LoanRepository,
    private val groupRepositoryV2: GroupRepositoryV2,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, DetailMonus?>(dispatcher) {
    /**
     * param is the id handed to getDetailMonus.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailMonus?> {
        val detailMonus = repository.getDetailMonus(param)
        // Loan and group are looked up even when no detail is found
        val loan = loanRepository.getLoanById(
            detailMonus?.loanId.toIntOrZero(),
            Source.DEFAULT,
        )
        // Depends on the loan lookup above, since the group id comes from the loan.
        val groupData =
            groupRepositoryV2.getGroupById(loan?.groupId.toIntOrZero(), Source.DEFAULT)
        // Returns Right(null) when no detail is found, never Left. A missing group leaves
        // groupName null, and with no loan parCount is 0.
        return detailMonus?.copy(
            groupName = groupData?.name,
            parCount = loan?.unpaidPARCount ?: 0,
        )?.let { with(DetailMonus) { it.toDomain() } }.right()
    }
}
