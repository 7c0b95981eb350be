/*
 * Writes a successful task list into prioTasks, not the today list. A failure is only logged.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TaskView
import timber.log.Timber

internal fun HomeVm.onTasksLoaded(either: Either<SuperAppFailure, List<TaskView>>) {
    // Positional fold: the first lambda handles the left, the trailing lambda the right.
    either.fold({ err ->
        Timber.e(err.message)
    }) { tasks ->
        setState { withPriorityTasks(tasks) }
    }
}
