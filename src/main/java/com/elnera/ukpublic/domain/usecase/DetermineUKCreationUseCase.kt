/*
 * Decides whether Uk creation applies for the current branch, and execute itself only ever builds
 * Right values. It reads an integer from the user repository and uses it as the branch id for the
 * branch detail lookup. When there is no detail it falls back to a config flag; otherwise it
 * checks the branch's loan type restriction.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.elnera.ukpublic.domain.repositories.BranchRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DetermineUKCreationUseCase(
    private val branchRepository: BranchRepositoryPublic,
    private val userRepository: UserRepositoryPublic,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Boolean>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Boolean> {
        val currBranchId = userRepository.getUnreadCount()
        val detailBranch = branchRepository.getBranchDetail(currBranchId)
        // Without branch details, the remote config flag decides
        if (detailBranch == null) {
            return Either.Right(configManager.isLoginFeatureEnabled)
        }
        // True only for the exact string "MODAL_LOAN"; for example, "modal_loan" or a null
        // restriction yields false.
        return Either.Right((detailBranch?.loanTypeRestriction == "MODAL_LOAN") == true)
    }
}
