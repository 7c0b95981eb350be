/*
 * Saves a list of sections through one of two repositories. The Firestore task path through
 * repositoryV2 is taken only when the journey-tracking override is on and a document id is
 * present. Otherwise the sections go to the revamp repository's saveSections, and the call returns
 * a Right holding null either way.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertSectionUkValUseCase(
    private val repository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher) : BaseUseCase<InsertSectionUkValUseCaseParam, Unit?>(
    dispatcher
) {
    protected override suspend fun execute(param: InsertSectionUkValUseCaseParam): Either<SuperAppFailure, Unit?> {
        val sectionUkVal = param.sectionUkVal
        // Both conditions must hold: with the flag on but an empty or null documentId, the
        // sections still go to saveSections.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()){
            // The sections become the payload of a TaskFirestore keyed by documentId, with Gson's
            // JsonObject as its second type argument.
            repositoryV2.saveTask(
                TaskFirestore<PayloadUkValFirestoreModel, com.google.gson.JsonObject>(payload = PayloadUkValFirestoreModel(sections = sectionUkVal), documentId = param.documentId)
            )
        } else{
            repository.saveSections(sectionUkVal)
        }
        // Nothing returned by either save call is checked before this Right is returned.
        return Either.Right(null)
    }
}
