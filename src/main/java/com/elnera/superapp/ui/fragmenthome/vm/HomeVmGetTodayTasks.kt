/*
 * Turns a result of loading today's tasks into home screen output. A failure is logged and posted
 * as a message effect, and a success replaces the task list in state. The two ViewState helpers
 * return copies with one list swapped, so setState applies them without changing the current state
 * object.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import arrow.core.Either
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import timber.log.Timber

internal fun HomeVm.handleTodayTasksResult(either: Either<SuperAppFailure, List<TaskView>>) {
    // The left branch builds the message from a fixed prefix followed by the failure's own message
    // text.
    either.fold(
        ifLeft = { err ->
            Timber.tag("CheckTaskToday").e(err.message)
            mutableViewEffectLiveData.value =
                SingleEvent(
                    HomeVm.ViewEffect.ShowMessage(
                        "Terjadi kesalahan saat memuat tugas hari ini. " + err.message
                    )
                )
        },
        ifRight = { tasks ->
            Timber.tag("CheckTaskToday").d("Size " + tasks.size)
            setState { withTodayTasks(tasks) }
        }
    )
}

internal fun HomeVm.ViewState.withTodayTasks(
    list: List<TaskView>
): HomeVm.ViewState {
    return copy(
        tasks = list
    )
}

internal fun HomeVm.ViewState.withPriorityTasks(
    list: List<TaskView>
): HomeVm.ViewState {
    return copy(
        prioTasks = list
    )
}
