/*
 * Loads one task by document id from the repository, maps it to the bottom-sheet domain model and
 * rewrites its start fields for display. The date helper normalizes the start timestamp, which is
 * then parsed as an ISO offset date-time and split into a date string plus start and end clock
 * times. A missing task gives a successful null result rather than a failure.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.firestore.model.toKomLapBottomSheetTaskDomain
import com.elnera.soskomlap.data.local.domain.KomLapBottomSheetTaskDomain
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GetKomLapBottomSheetTaskUseCase(
    repositoryV2: KomLapRepository,
    dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetKomLapBottomSheetTaskUseCaseParam, KomLapBottomSheetTaskDomain?>(dispatcher) {
    private val repository = repositoryV2
    private val dateHelper = dateHelperWrapper

    override suspend fun execute(param: GetKomLapBottomSheetTaskUseCaseParam): Either<SuperAppFailure, KomLapBottomSheetTaskDomain?> {
        // A null documentId is passed on as an empty string rather than skipping the lookup.
        val taskFirestore = repository.getTaskById(param.documentId.orEmpty())
        return Either.Right(
            taskFirestore?.toKomLapBottomSheetTaskDomain()
                ?.run {
                // The task slot is shown as a 30-minute window starting at the start date
                val startDate = dateHelper.normalizeDate(this.startDate)
                val startDateTime = dateHelper.parseOffsetDateTimeWithFormat(
                    startDate,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME
                )
                val startTime = DateTimeFormatter.ofPattern("HH:mm")
                // For a start of 23:50 the end shows 00:20, while the date keeps the start day.
                val endTime = startDateTime.plusMinutes(30)
                // LocalDate.toString gives the ISO yyyy-MM-dd form, without time or offset.
                val date = startDateTime.toLocalDate().toString()
                copy(
                    startDate = date,
                    startTime = startDateTime.format(startTime),
                    endTime = endTime.format(startTime)
                )
            }
        )
    }
}
