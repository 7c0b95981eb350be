/*
 * Reads the stored access token and returns it as a success, or as a failure when it is empty or
 * whitespace only.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetAccessTokenUseCase(
    private val userManagerPreferences: UserManagerPreferences,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Unit, String>(dispatcher) {
    /**
     * The Unit parameter is ignored; the result depends only on what the preferences hold when
     * this runs.
     */
    override suspend fun execute(parameter: Unit): Either<SuperAppFailure, String> {
        val accessToken = userManagerPreferences.getAccessToken()
        return if (accessToken.isNotBlank()) {
            accessToken.right()
        } else {
            SuperAppFailure(message = "Access token is empty").left()
        }
    }
}
