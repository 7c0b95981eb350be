/*
 * Marks one section of a UK task as completed or not, picked by its key. When the wallet flag is
 * on and a document id is given, it loads the Firestore task, sets the flag on each section whose
 * key matches, and saves a task that holds only the updated section list. Otherwise it updates the
 * field by uuid through the older repository. Either way it returns Right(null).
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateIsCompletedByKeyUseCase(
    private val repository: UkRepository,
    private val repositoryV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateIsCompletedByKeyUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateIsCompletedByKeyUseCaseParam): Either<Nothing, Nothing?> {
        // Firestore is used when the feature is enabled and a document id is present
        if (configManager.isWalletFeatureEnabled && param.documentId.isNotNullOrEmpty()) {
            val task = repositoryV2.getTaskByDocumentId(param.documentId)
            // The map keeps every section, null ones included, and changes the matching ones in
            // place; duplicate keys all get the new value. If the task or its payload is null,
            // sections stays null.
            val sections = task?.payload?.sectionsUk?.map { sectionsUk ->
                if(sectionsUk?.key == param.key){
                    sectionsUk?.isCompleted = param.isCompleted
                }
                sectionsUk
            }
            val taskToSave = TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                documentId = param.documentId,
                payload = PayloadUkFirestoreModel(
                    sectionsUk = sections
                )
            )
            repositoryV2.saveTask(taskToSave)
        } else {
            // On this path documentId is not used, and uuid identifies the record.
            repository.updateUkField(param.uuid, param.key, param.isCompleted)
        }
        return Either.Right(null)
    }
}
