/*
 * Writes a home-visit task's working status to one of two repositories and always answers
 * Either.Right(null). It first asks ShouldReadHomeVisitFirestoreUseCase which store and source the
 * task belongs to. A Firestore answer sends a single-entry "workingStatus" map to
 * HomeVisitRepositoryV2. Any other answer updates the status through HomeVisitRepository and then
 * records a formatted epoch as the survey result.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateStatusTaskHomeVisitUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateStatusTaskHomeVisitUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: UpdateStatusTaskHomeVisitUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // A Left from the source check becomes null through orNull, then falls back to false and
        // NONE, so a failed check takes the legacy path instead of aborting.
        val checkSource = shouldReadHomeVisitFirestoreUseCase(param.taskId).orNull()
            ?: (false to HomeVisitSource.NONE)
        val (isUseFirestore, source) = checkSource
        val data = mapOf<String, Any>("workingStatus" to param.status)

        // Firestore-backed tasks are written remotely; others go through the legacy repository
        if (isUseFirestore) {
            if (source == HomeVisitSource.SCHEDULE) {
                // SCHEDULE tasks use setDocument and every other Firestore source uses update,
                // both keyed by the id as text, e.g. 42 becomes "42".
                repositoryV2.setDocument(param.taskId.toString(), data)
            } else {
                repositoryV2.update(param.taskId.toString(), data)
            }
        } else {
            val normalDateResponse = dateHelperWrapper.formatEpoch()
            repository.updateTaskStatus(param.status, param.taskId)
            repository.updateSurveyResult(param.taskId, normalDateResponse)
        }
        return Either.Right(null)
    }
}
