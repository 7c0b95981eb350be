/*
 * Builds a stream of home-visit check-in data for one task, choosing its backend on each call. A
 * decision use case says whether to read Firestore and from which source. When it says no or
 * fails, the older repository's check-in flow is returned unchanged. Otherwise a schedule or task
 * flow from the second repository is mapped to a common task shape. Each emission then triggers a
 * loan lookup and a customer lookup to fill in the address before the check-in is built.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.mapper.fromSchedulePlan
import com.elnera.homevisit.domain.mapper.fromTask
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.domain.model.CustomerIdentifier
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

@Instrumented
class GetHomeVisitCheckInUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val loanRepository: LoanRepository,
    private val customerRepository: CustomerRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetHomeVisitCheckInUseCaseParam, Flow<HomeVisitCheckIn?>>(dispatcher) {

    override suspend fun execute(param: GetHomeVisitCheckInUseCaseParam): Either<SuperAppFailure, Flow<HomeVisitCheckIn?>> {
        // A failed decision becomes (false, NONE), so any failure falls back to the older
        // repository rather than surfacing as an error.
        val shouldUseFirestore = shouldReadHomeVisitFirestoreUseCase(param.taskId).orNull() ?: Pair(false, HomeVisitSource.NONE)
        val (shouldReadFirestore, source) = shouldUseFirestore
        val result = if (!shouldReadFirestore) {
            repository.observeCheckIn(param.taskId)
        } else {
            // Only SCHEDULE reads the schedule flow; NONE and every other source use the task
            // flow. mapNotNull drops null documents, so nothing is emitted until a document
            // exists.
            val rawFlow = when (source) {
                HomeVisitSource.SCHEDULE -> repositoryV2.getFlowSchedule(param.taskId.toString()).mapNotNull { schedule ->
                    schedule?.let { it.fromSchedulePlan() }
                }

                else -> repositoryV2.observeTask(param.taskId.toString(), ListenSource.DEFAULT).mapNotNull { task ->
                    task?.let { it.fromTask() }
                }
            }
            // The lookups sit inside map, so they repeat for every emission, and each emission
            // waits for both of them.
            rawFlow.map { task ->
                val loan = loanRepository.getLoanById(task.targetId.toIntOrZero(), Source.DEFAULT)
                // With no loan, the customer number becomes an empty string and the lookup still
                // runs; a missing customer gives an empty address.
                val customer = customerRepository.getByIdentifier(CustomerIdentifier(loan?.customerNumber.orEmpty(), 0L), Source.DEFAULT)

                HomeVisitCheckIn(
                    taskId = task.id,
                    address = customer?.address.orEmpty(),
                    isPresence = task.payload?.isPresence,
                    isPresenceBorrowerRelative = task.payload?.isPresenceBorrowerRelative,
                    presenceBorrowerRelative = task.payload?.presenceBorrowerRelative,
                    validationStage = task.validationStage,
                    validationAddress = task.payload?.reasonPartnerCondition,
                    validationBussiness = task.payload?.reasonBusinessCondition,
                    validationAbilityPay = task.payload?.reasonPartnersAbilityToPay
                )
            }
        }

        // The value is always Right, because no branch here produces a Left.
        return Either.Right(result)
    }
}
