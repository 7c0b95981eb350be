/*
 * Fetches the user profile from UserRepository in a suspend call and returns the repository's
 * Either, holding a BaseDomain of UserDomain, without change or extra mapping.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapppublic.domain.model.UserDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Takes no parameter; the dispatcher is only handed to BaseUseCaseWithoutParam and not kept in
 * this class.
 */
@Instrumented
class GetDataAgentUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<BaseDomain<UserDomain>>(dispatcher) {
    /**
     * The profile's data is nullable, so callers must handle a missing profile.
     */
    override suspend fun execute(): Either<SuperAppFailure, BaseDomain<UserDomain>> = repository.getUserProfile()
}
