/*
 * Writes a task's actual location into repositoryV2 under payload.actualLocation. The routing use
 * case is asked only for the source, and its read-from-Firestore flag is never checked. So this
 * write reaches repositoryV2 for every task, unlike the sibling use cases that can fall back to
 * the legacy repository.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateHvActualLocationFirestoreUseCase(
    private val homeVisitRepositoryV2: HomeVisitRepositoryV2,
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateHvActualLocationFirestoreUseCaseParam, Unit?>(dispatcher)  {
    override suspend fun execute(param: UpdateHvActualLocationFirestoreUseCaseParam): Either<SuperAppFailure, Unit?> {
        // If the lookup fails, the fallback source is NONE, which leads to update rather than
        // setDocument.
        val shouldReadHomeVisit =
            shouldReadHomeVisitFirestoreUseCase(param.taskId).getOrNull()
                ?: (false to HomeVisitSource.NONE)
        val source = shouldReadHomeVisit.second
        val data = mapOf(
            "payload.actualLocation" to param.locationData
        )
        if (source == HomeVisitSource.SCHEDULE) {
            homeVisitRepositoryV2.setDocument(param.taskId.toString(), data)
        } else {
            homeVisitRepositoryV2.update(param.taskId.toString(), data)
        }
        return Either.Right(null)
    }

}
