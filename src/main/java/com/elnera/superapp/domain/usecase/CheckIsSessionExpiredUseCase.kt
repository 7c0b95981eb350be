/*
 * Returns true once the current time is strictly later than 14 days after the repository's last
 * sync time. It returns false when that time is missing or cannot be read.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import org.threeten.bp.LocalDateTime

class CheckIsSessionExpiredUseCase(
    private val repository: UserRepository,
    private val dateHelperWrapper: DateHelperWrapper,
) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        val lastLoginDate: LocalDateTime = repository.getLastSyncTime().getOrNull() ?: return Either.Right(false)
        val now = dateHelperWrapper.getCurrentDateTime()
        val session14DaysAfter = lastLoginDate.plusDays(14)

        // isAfter is strict, so for a sync at 09:00 on day 1, the result is still false at exactly
        // 09:00 on day 15.
        return Either.Right(
            now.isAfter(session14DaysAfter),
        )
    }
}
