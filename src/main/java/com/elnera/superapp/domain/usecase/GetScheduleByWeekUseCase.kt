package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The week's schedule as one list of tasks per day, from startWeek to endWeek inclusive (ISO
 * dates), each day built as the daily schedule is. The first day that fails fails the week.
 */
@Instrumented
class GetScheduleByWeekUseCase(
    private val getScheduleFilterByDateUseCase: GetScheduleFilterByDateUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetScheduleByWeekUseCaseParam, List<List<TaskView>>>(dispatcher) {

    override suspend fun execute(param: GetScheduleByWeekUseCaseParam): Either<SuperAppFailure, List<List<TaskView>>> {
        val week = mutableListOf<List<TaskView>>()
        var day = dateHelperWrapper.parseDate(param.startWeek)
        val endWeek = dateHelperWrapper.parseDate(param.endWeek)
        while (!day.isAfter(endWeek)) {
            when (val daily = getScheduleFilterByDateUseCase(GetScheduleFilterByDateUseCaseParam(param.userId, day.toString()))) {
                is Either.Left -> return daily.value.left()
                is Either.Right -> week.add(daily.value)
            }
            day = day.plusDays(1)
        }
        return week.right()
    }
}
