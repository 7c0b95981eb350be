/*
 * Reports to the location tracking event tracker whether the unique work named "LocationWorker" is
 * queued or running, along with how many user locations are stored. It does this only when the
 * config manager's cache override flag is set; otherwise it returns success at once and tracks
 * nothing. The work-info lookup and the location count run concurrently in one coroutine scope,
 * and that scope completes before success is returned.
 */
package com.elnera.superapp.domain.usecase

import androidx.work.WorkInfo
import androidx.work.WorkManager
import arrow.core.Either
import arrow.core.right
import com.elnera.analytics.tracker.journey.LocationTrackingEventTracker
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.dao.UserLocationDao
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * UseCase to check whether the LocationWorker is enqueued or running and to report
 * that status together with the number of stored user locations.
 */
@Instrumented
class CheckLocationWorkerStatusUseCase(
    private val workManager: WorkManager,
    private val userLocationDao: UserLocationDao,
    private val locationTrackingEventTracker: LocationTrackingEventTracker,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Nothing?, Unit?>(dispatcher) {

    override suspend fun execute(param: Nothing?): Either<SuperAppFailure, Unit?> {
        if (!configManager.isCacheOverride) return Unit.right()

        coroutineScope {
            val workInfosDeferred = async {
                // Calling first() takes only the current work list rather than collecting later
                // updates, so this suspends until the flow's first emission.
                workManager.getWorkInfosForUniqueWorkFlow("LocationWorker").first()
            }
            val countDeferred = async {
                try {
                    userLocationDao.getUserLocations().size
                } catch (e: Exception) {
                    // A failed read is reported as zero pending locations, so it does not fail the
                    // use case.
                    0
                }
            }

            val workInfos = workInfosDeferred.await()
            // This is true when at least one work item for that name is ENQUEUED or RUNNING. An
            // empty list gives false.
            val isWorkerEnqueued = workInfos.any {
                it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING
            }
            val pendingCount = countDeferred.await()

            locationTrackingEventTracker.trackWorkerStatus(isWorkerEnqueued, pendingCount)
        }
        return Unit.right()
    }
}
