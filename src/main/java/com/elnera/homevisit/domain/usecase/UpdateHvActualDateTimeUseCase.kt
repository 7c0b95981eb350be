/*
 * Stamps a home visit task with the current time as its actual date-time and writes it to one of
 * two stores. A routing use case decides which store to use for each task id. When it reports
 * reading from Firestore, the timestamp goes to repositoryV2 under payload.actualDateTime, either
 * set or updated depending on the source. Otherwise the legacy repository stores it through
 * updateSurveyNote.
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
class UpdateHvActualDateTimeUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateHvActualDateTimeUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: UpdateHvActualDateTimeUseCaseParam): Either<SuperAppFailure, Unit?> {
        val actualDateTime: String = dateHelperWrapper.getNowString()
        // A failed routing lookup becomes (false, NONE), so an error sends the write to the legacy
        // repository instead of failing the call.
        val shouldReadHomeVisit =
            shouldReadHomeVisitFirestoreUseCase(param.taskId).getOrNull()
                ?: (false to HomeVisitSource.NONE)
        val readFromFirestore = shouldReadHomeVisit.first
        val source = shouldReadHomeVisit.second
        if (readFromFirestore) {
            val data = mapOf(
                "payload.actualDateTime" to actualDateTime
            )
            // A SCHEDULE source writes with setDocument, while any other source, NONE included,
            // updates the existing document.
            if (source == HomeVisitSource.SCHEDULE) {
                repositoryV2.setDocument(param.taskId.toString(), data)
            } else {
                repositoryV2.update(param.taskId.toString(), data)
            }
        } else {
            repository.updateSurveyNote(param.taskId, actualDateTime)
        }
        return Either.Right(null)
    }

}
