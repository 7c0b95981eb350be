/*
 * Records an actual date-time and location against a task. It writes either a partial Firestore
 * payload to the V2 repository or a uuid-keyed update to the older repository. The branch is
 * picked on each call from the wallet feature flag and the document id, so a caller should fill in
 * both uuid and documentId to serve either path.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.utils.SuperAppFailure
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
class UpdateActualDateTimeAndLocationUseCase(
  private val repository: UkRepository,
  private val repositoryV2: UkRepositoryPublicV2,
  private val configManager: ConfigManager,
  dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualDateTimeAndLocationUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateActualDateTimeAndLocationUseCaseParam): Either<SuperAppFailure, Any?> {
        val uuid = param.uuid
        val actualLocation = param.actualLocation
        val actualDateTime = param.actualDateTime
        val documentId = param.documentId

        // For example, with the flag on, a documentId of "abc" goes to V2. With the flag on and an
        // empty documentId, or with the flag off, the call goes to saveUkLocation.
        if (configManager.isWalletFeatureEnabled && documentId.isNotNullOrEmpty()) {
            // The payload sets only actualDateTime and actualLocation; uuid is not used on
            // this path.
            repositoryV2.saveTask(
                TaskFirestore<PayloadUkFirestoreModel, JsonObject>(
                  documentId = documentId,
                    payload = PayloadUkFirestoreModel(
                        actualDateTime = actualDateTime,
                        actualLocation = actualLocation
                    )
                )
            )
        } else {
            // Keys the record by uuid, and documentId is ignored on this path.
            repository.saveUkLocation(
                uuid = uuid,
                actualLocation = actualLocation,
                actualDateTime = actualDateTime
            )
        }

        // Returns Right(null) on both paths, so the result carries no data.
        return Either.Right(null)
    }
}
