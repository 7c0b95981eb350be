/*
 * Counts the whole days left before the current user's password expires. It returns a Left when
 * there is no user or no expiry date. Otherwise it parses the stored date and measures from the
 * wrapper's current time.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.threeten.bp.temporal.ChronoUnit

class GetPasswordExpiresRemainingDayUseCase(
    private val repository: UserRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<Int>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, Int> {
        // A failed user lookup turns into null here, so it ends in the same Left as a missing
        // date.
        val currentUser = repository.getCurrentUser().orNull()

        val passwordExpiryDate = currentUser?.passwordExpiryDate ?: return Either.Left(
            SuperAppFailure(message = "passwordExpiryDate not found")
        )

        val passwordExpiryDateDomain = dateHelperWrapper.parseOffsetDateTime(passwordExpiryDate)
        val nowDateTime = dateHelperWrapper.getNowOffsetDateTime()

        // The count is truncated toward zero and can be negative. For example, an expiry 36 hours
        // in the past gives -1.
        return Either.Right(
            ChronoUnit.DAYS.between(nowDateTime, passwordExpiryDateDomain).toInt()
        )
    }
}
