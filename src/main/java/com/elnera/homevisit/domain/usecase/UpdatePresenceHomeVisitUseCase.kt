/*
 * Saves the presence and validation answers of a home visit, choosing the store for each task the
 * same way as UpdateHvActualDateTimeUseCase. The routing result selects either payload field
 * writes through repositoryV2 or a single updateHomeVisitDetails call on the legacy repository.
 * The same six parameter values go to whichever path runs.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.homevisit.domain.model.HomeVisitSource
import com.elnera.homevisit.domain.repository.HomeVisitRepository
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdatePresenceHomeVisitUseCase(
    private val shouldReadHomeVisitFirestoreUseCase: ShouldReadHomeVisitFirestoreUseCase,
    private val repository: HomeVisitRepository,
    private val repositoryV2: HomeVisitRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdatePresenceHomeVisitUseCaseParam, Unit?>(dispatcher) {
    override suspend fun execute(param: UpdatePresenceHomeVisitUseCaseParam): Either<SuperAppFailure, Unit?> {
        // Any routing failure is treated as (false, NONE), so the legacy repository receives the
        // data.
        val shouldReadHomeVisit =
            shouldReadHomeVisitFirestoreUseCase(param.taskId).getOrNull()
                ?: (false to HomeVisitSource.NONE)
        val readFromFirestore = shouldReadHomeVisit.first
        val source = shouldReadHomeVisit.second
        if (readFromFirestore) {
            // Parameter names differ from the stored field names: validationAddress goes to
            // reasonPartnerCondition, validationBussiness to reasonBusinessCondition and
            // validationAbilityPay to reasonPartnersAbilityToPay.
            val data = mapOf(
                "payload.isPresence" to param.isPresence,
                "payload.isPresenceBorrowerRelative" to param.isPresenceRelative,
                "payload.presenceBorrowerRelative" to param.presenceRelative,
                "payload.reasonPartnerCondition" to param.validationAddress,
                "payload.reasonBusinessCondition" to param.validationBussiness,
                "payload.reasonPartnersAbilityToPay" to param.validationAbilityPay
            )

            // A SCHEDULE source writes with setDocument, and every other source updates.
            if (source == HomeVisitSource.SCHEDULE) {
                repositoryV2.setDocument(param.taskId.toString(), data)
            } else {
                repositoryV2.update(param.taskId.toString(), data)
            }
        } else {
            // The arguments are positional, so their order must match the parameter order of
            // updateHomeVisitDetails.
            repository.updateHomeVisitDetails(
                param.taskId,
                param.isPresence,
                param.isPresenceRelative,
                param.presenceRelative,
                param.validationAddress,
                param.validationBussiness,
                param.validationAbilityPay
            )
        }
        return Either.Right(null)
    }

}
