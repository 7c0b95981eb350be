/*
 * Takes no parameter and wraps the count from the miscellaneous public repository in a success
 * value, since execute itself never builds a Left.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetRadiusUseCase(
    private val repository: MiscRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Void?, Int>(dispatcher) {

    override suspend fun execute(param: Void?): Either<SuperAppFailure, Int> =
        repository.getCount().right()
}
