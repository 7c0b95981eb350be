/*
 * Produces a formatted last-sync string by passing the stored user email to the display helper's
 * formatLastSync, without suspending.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetLastSyncUseCase(
    private val repository: UserRepositoryPublic,
    private val displayHelperWrapper: DisplayHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Void?, String>(dispatcher) {

    override fun execute(param: Void?): Either<SuperAppFailure, String> {
        // Always Right: whatever string formatLastSync returns becomes the result, so no value
        // from it is reported as a failure here.
        return Either.Right(
            displayHelperWrapper.formatLastSync(
                repository.getUserEmail()
            )
        )
    }
}
