/*
 * Copies the config manager's cache flag into the stored login state, but only while that state is
 * false; a true state is left untouched and the manager is not queried.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class ForceFetchingConfigUseCase(
    private val userManagerPreferences: UserManagerPreferences,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<Unit>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, Unit> {
        if (!userManagerPreferences.isLoggedIn()) {
            val booleanValue: Boolean = configManager.fetchCacheFlag()

            userManagerPreferences.setLoggedIn(booleanValue)
        }

        // Returns success even when the flag that was read and stored is false.
        return Either.Right(Unit)
    }
}
