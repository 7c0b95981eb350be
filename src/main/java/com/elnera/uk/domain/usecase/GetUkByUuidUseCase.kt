/*
 * Resolves a single UkDomain for a task from one of two repositories: the legacy UkRepository
 * keyed by uuid, or the public V2 repository keyed by document id, whose result is converted with
 * toUkDomain. The wallet feature flag from ConfigManager and the presence of a document id decide
 * which one is used. Both branches wrap their result in Either.Right.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.data.firestore.model.toUkDomain
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUkByUuidUseCase(
    private val repository: UkRepository,
    private val repositoryV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetUkByUuidUseCaseParam, UkDomain?>(dispatcher) {
    override suspend fun execute(param: GetUkByUuidUseCaseParam): Either<SuperAppFailure, UkDomain?> {
        // The legacy uuid lookup is used when the wallet flag is off, or when documentId fails the
        // isNotNullOrEmpty check.
        if (!configManager.isWalletFeatureEnabled || !param.documentId.isNotNullOrEmpty()) {
            return Either.Right(repository.getUkDomain(param.uuid))
        }

        val data = repositoryV2.getTaskByDocumentId(
            param.documentId
        )
        return Either.Right(
            data.toUkDomain()
        )
    }

}
