/*
 * Suspends until both jobs finish, today's first and then priority. If the first await throws, the
 * second is never awaited.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import kotlinx.coroutines.Deferred

internal suspend fun awaitFlowTracking(
    taskTodayDeferred: Deferred<Unit>,
    taskPrioDeferred: Deferred<Unit>
) {
    taskTodayDeferred.await()
    taskPrioDeferred.await()
}
