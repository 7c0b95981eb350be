/*
 * Turns KomLap tasks from the repository into display models with start and end times. It builds a
 * query window with formatDateFromParts, ending at 23:59:59, and asks the repository for tasks in
 * it. It then maps each list the flow emits into models wrapped in Either.Right.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.domain.repository.KomLapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class GetSoskomLapTugasDomainFirestoreUseCase(
  private val repository: KomLapRepository,
  private val dateHelperWrapper: DateHelperWrapper,
  dispatcher: CoroutineDispatcher
) : BaseUseCaseFlowWithoutParam<List<SoskomlapTugasDomain>>(dispatcher) {

  override fun execute(): Flow<Either<SuperAppFailure, List<SoskomlapTugasDomain>>> {
    val currentDate = dateHelperWrapper.formatDateFromParts()
    val dateEndOfDay = dateHelperWrapper.formatDateFromParts(
      hour = 23,
      minute = 59,
      second = 59
    )

    // Each emission of the repository flow is remapped, so every update from the task source
    // yields a fresh list.
    return repository.getTasks(currentDate, dateEndOfDay)
      .map { taskViews ->
        val domains = taskViews.map { taskView ->
          val utcDate = dateHelperWrapper.parseOffsetDateTimeWithFormat(
            dateHelperWrapper.normalizeDate(taskView.startDateTime), DateTimeFormatter.ISO_OFFSET_DATE_TIME
          )
          // Times keep the offset parsed from startDateTime. A start of 08:45 gives 08:45 to
          // 09:15, and 23:45 gives 23:45 to 00:15.
          val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
          val startTimeStr = utcDate.format(timeFormatter)
          // End time adalah startTime + 30 menit
          val endTimeStr = utcDate.plusMinutes(30).format(timeFormatter)

          // A null rejectedCause becomes an empty list; otherwise it becomes a one-element list.
          SoskomlapTugasDomain(
            taskView.taskId,
            taskView.title,
            startTimeStr,
            endTimeStr,
            taskView.status, // Status komlap
            listOfNotNull(taskView.rejectedCause),
            taskView.documentId
          )
        }

        Either.Right(domains)
      }
  }
}
