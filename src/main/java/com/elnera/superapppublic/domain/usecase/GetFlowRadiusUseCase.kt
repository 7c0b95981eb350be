/*
 * Exposes the repository's observed count as a flow of integers without suspending, so callers
 * receive a flow they collect themselves.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetFlowRadiusUseCase(
    private val repository: MiscRepositoryPublic,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<Void?, Flow<Int>?>(dispatcher) {
    /**
     * flowOn moves upstream collection onto the injected dispatcher; if observeCount returns null,
     * the safe call skips flowOn and Right(null) is returned.
     */
    override fun execute(param: Void?): Either<SuperAppFailure, Flow<Int>?> {
        return Either.Right(
            repository.observeCount()?.flowOn(dispatcher)
        )
    }
}
