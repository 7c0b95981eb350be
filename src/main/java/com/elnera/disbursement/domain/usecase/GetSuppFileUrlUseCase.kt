/*
 * Produces a string for a disbursement id, choosing between two repositories with a config flag.
 * Each branch wraps its result as a success, so this use case never returns a failure of its own.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.CoroutineDispatcher

class GetSuppFileUrlUseCase(
    private val repository: DisbursementRepository,
    private val repositoryV2: DisbursementRepositoryV2,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, String>(dispatcher) {

    /**
     * A null from either source becomes an empty string, so callers cannot tell a missing value
     * from an empty one.
     */
    override suspend fun execute(param: Int): Either<SuperAppFailure, String> =
        if (configManager.isRewardFeatureEnabled) {
            Either.Right(repositoryV2.getStatusLabel(param).orEmpty())
        } else {
            // If the detail or its suppFileUrl is null, the safe call and orEmpty yield "".
            Either.Right(repository.fetchDisbursementDetail(param)?.suppFileUrl.orEmpty())
        }
}
