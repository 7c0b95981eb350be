/*
 * Streams the tasks for the current day from the V2 repository as a flow of Either results and
 * turns each source task into a domain task. The query window is bounded by the no-argument
 * formatDateFromParts value and the one built from 23, 59, 59. The catch sits upstream of map, so
 * an exception thrown while parsing dates or mapping a task is not absorbed and ends the flow.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.toFirestoreSosialisasiTugasDomain
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Instrumented
class GetSosialisasiTugasDomainV2UseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<SosialisasiTugasDomain>>(dispatcher) {

    /**
     * Both bounds are computed once, when execute is called, so a long-lived collection keeps the
     * same window even after the day changes.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<SosialisasiTugasDomain>>> {
        val today = dateHelperWrapper.formatDateFromParts()
        val endOfDay = dateHelperWrapper.formatDateFromParts(23, 59, 59)
        // Every emission that reaches map is wrapped in Either.Right, so collectors never receive
        // a Left from this flow.
        return repositoryV2.observeTasks(today, endOfDay)
            // A failing source yields an empty task list instead of an error
            .catch { emit(emptyList()) }
            .map { list ->
                Either.Right(list.map { firestoreTask ->
                    val startDate = dateHelperWrapper.parseLegacyDate(firestoreTask.startDateTime)
                    val endDate = dateHelperWrapper.parseLegacyDate(firestoreTask.endDateTime)
                    // The mapper's own start and end dates are replaced by the
                    // parsed-then-reformatted legacy strings when those parse.
                    firestoreTask.toFirestoreSosialisasiTugasDomain()
                        .let { domain ->
                            domain.copy(
                                startTime = startDate?.let { dateHelperWrapper.formatLegacyDate(it) } ?: domain.startTime,
                                endTime = endDate?.let { dateHelperWrapper.formatLegacyDate(it) } ?: domain.endTime
                            )
                        }
                })
            }
    }
}
