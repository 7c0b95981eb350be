/*
 * Stamps a UkDomain with the current updatedAt time, then saves it through one of two repositories
 * chosen on each call. The V2 repository gets a Firestore payload mapped from the domain, and the
 * older repository gets the domain object itself.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.data.firestore.model.toPayloadUkFirestoreModel
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertUkUseCase(
  private val repository: UkRepository,
  private val repositoryV2: UkRepositoryPublicV2,
  private val dateHelperWrapper: DateHelperWrapper,
  private val configManager: ConfigManager,
  dispatcher: CoroutineDispatcher
) : BaseUseCase<InsertUkUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: InsertUkUseCaseParam): Either<SuperAppFailure, Any?> {
        // The stamp is written into the caller's object before either save, so both paths store it
        // and the caller also sees the change.
        param.ukDomain.updatedAt = dateHelperWrapper.formatEpoch()

        // V2 is used only when the wallet flag is on and the domain carries a non-empty
        // documentId. Any other case falls back to saveUk.
        if (configManager.isWalletFeatureEnabled && param.ukDomain.documentId.isNotNullOrEmpty()) {
            repositoryV2.saveTask(param.ukDomain.toPayloadUkFirestoreModel())
        } else {
            repository.saveUk(param.ukDomain)
        }

        // Always returns Right(null), and no Left is built here.
        return Either.Right(null)
    }
}
