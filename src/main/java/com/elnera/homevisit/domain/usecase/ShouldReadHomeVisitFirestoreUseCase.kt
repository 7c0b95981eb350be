/*
 * Decides whether home visit data for a candidate should be read and from which source, returning
 * a flag paired with HomeVisitSource. Two config flags gate the whole decision: the reporting flag
 * governs tasks and the payment flag governs schedules. A locally stored answer from hasHomeVisit
 * is used first. Otherwise tasks and then schedules are looked up remotely, and the first hit is
 * saved with updateVisitStatus so later calls are answered locally.
 */
package com.elnera.homevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

/**
 * USE CASE: Menentukan apakah read data HomeVisit diperlukan
 */
class ShouldReadHomeVisitFirestoreUseCase(
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Any?, Pair<Boolean, HomeVisitSource>>(dispatcher) {

    protected suspend fun shouldReadHomeVisit(candidateId: Int): Either<SuperAppFailure, Pair<Boolean, HomeVisitSource>> {
        val flagReporting = configManager.isReportingOverride
        val flagPayment = configManager.isPaymentFeatureEnabled
        // With both flags off, no repository is queried at all.
        if (!flagReporting && !flagPayment) return (false to HomeVisitSource.NONE).right()

        // true: stored as schedule, false: stored as task, null: not known locally
        val existInDb = repository.hasHomeVisit(candidateId)
        if (existInDb != null) {
            // A known entry returns the flag for its kind, so a stored schedule with payment off
            // gives (false, SCHEDULE) without any remote lookup.
            return if (existInDb) (flagPayment to HomeVisitSource.SCHEDULE).right()
            else (flagReporting to HomeVisitSource.TASK).right()
        }

        if (flagReporting) {
            // Tasks are checked before schedules, so a candidate found as both is recorded as a
            // task.
            val homeVisit = repositoryV2.getTaskById(candidateId.toString(), Source.DEFAULT)
            if (homeVisit != null) {
                repository.updateVisitStatus(candidateId, false)
                return (true to HomeVisitSource.TASK).right()
            }
        }

        if (flagPayment) {
            val schedule = repositoryV2.getSchedule(candidateId.toString(), Source.DEFAULT)
            if (schedule != null) {
                repository.updateVisitStatus(candidateId, true)
                return (true to HomeVisitSource.SCHEDULE).right()
            }
        }

        // Also reached when a flag is on but nothing was found; nothing is stored, so the next
        // call looks up again.
        return (false to HomeVisitSource.NONE).right()
    }


    override suspend fun execute(params: Any?): Either<SuperAppFailure, Pair<Boolean, HomeVisitSource>> {
        // params must be a Number; for example 7L becomes candidate 7.
        return shouldReadHomeVisit((params as Number).toInt())
    }
}
