package com.elnera.superapp.domain.usecase

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.superapp.domain.repository.UserRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDataAgentUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<DataAgent?>(dispatcher) {
    /**
     * The result is nullable, so callers must handle a missing profile.
     */
    override suspend fun execute(): DataAgent? = repository.getUserProfile()
}
