/*
 * Deletes the stored FCM token through the repository when run on the given dispatcher.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.superapp.domain.repository.UserRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteFcmTokenUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Any>(dispatcher) {
    /**
     * Whatever the repository returns becomes the use case result.
     */
    override suspend fun execute(): Any = repository.deleteFcmToken()
}
