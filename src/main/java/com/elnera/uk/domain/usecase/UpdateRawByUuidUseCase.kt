/*
 * Stores a raw JSON body for a UK record. With the wallet flag on and a non-empty document id,
 * objectToMap turns the JsonObject into a map, which is saved as the raw field of a Firestore task
 * keyed by that id. Otherwise saveUkDetail stores it keyed by uuid. Both paths return Right(null).
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.objectToMap
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateRawByUuidUseCase(
    private val repository: UkRepository,
    private val repositoryV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateRawByUuidUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateRawByUuidUseCaseParam): Either<Nothing, Nothing?> {
        val uuid = param.uuid
        val raw = param.raw
        val documentId = param.documentId
        // Firestore is used when the feature is enabled and a document id is present
        if (configManager.isWalletFeatureEnabled && documentId.isNotNullOrEmpty()) {
            val taskToSave = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                documentId = documentId,
                payload = PayloadUkFirestoreModel(raw = objectToMap(raw))
            )
            repositoryV2.saveTask(taskToSave)
        }
        else {
            repository.saveUkDetail(uuid, raw)
        }
        return Either.Right(null)
    }
}
