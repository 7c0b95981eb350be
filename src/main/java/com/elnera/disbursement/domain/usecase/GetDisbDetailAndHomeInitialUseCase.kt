/*
 * Loads the initial disbursement details and the task's disbursement initial data for one task, as
 * a Pair, unless the target is a group. The result is always Right. Either side of the Pair may be
 * null when the repositories return nothing.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementDetailInitial
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.superapppublic.domain.model.DisbursementInitial
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated(message = "Masih dipakai except withdraw (group disb)")
@Instrumented
class GetDisbDetailAndHomeInitialUseCase(
    private val disbursementRepository: DisbursementRepository,
    private val taskRepository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<GetDisbDetailAndHomeInitialUseCaseParam, Pair<List<DisbursementDetailInitial>?, DisbursementInitial?>>(
        dispatcher
    ) {
    override suspend fun execute(param: GetDisbDetailAndHomeInitialUseCaseParam): Either<SuperAppFailure, Pair<List<DisbursementDetailInitial>?, DisbursementInitial?>> {
        // The param is destructured by position: task id first, then target type.
        val (taskId, type) = param
        // task tipe group tidak ambil data initial
        if (type == TargetType.GROUP) {
            // A group gets an empty list with a null initial, not a null list. Callers can
            // therefore tell a skipped group apart from a missing list on other targets.
            return Pair(emptyList<DisbursementDetailInitial>(), null).right()
        }
        // The two reads run one after the other. Both are keyed by the same task id.
        val disbursementDetails = disbursementRepository.getInitialDetails(taskId)
        val disbursementInitial = taskRepository.getDisbursementInitial(taskId)
        return Pair(disbursementDetails, disbursementInitial).right()
    }

}
