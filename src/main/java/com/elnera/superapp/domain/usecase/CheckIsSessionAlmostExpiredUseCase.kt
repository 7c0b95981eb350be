/*
 * Returns true while the current time is at least 7 days and less than 14 days after the
 * repository's last sync time. It returns false when no time is stored or the time cannot be read.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import org.threeten.bp.LocalDateTime

class CheckIsSessionAlmostExpiredUseCase(
    private val repository: UserRepository,
    private val dateHelperWrapper: DateHelperWrapper,
) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        val lastLoginDate: LocalDateTime? = repository.getLastSyncTime().getOrNull()
        val now = dateHelperWrapper.getCurrentDateTime()

        return if (lastLoginDate != null) {
            val sevenDaysAfter = lastLoginDate.plusDays(7)
            val fourteenDaysAfter = lastLoginDate.plusDays(14)
            // For example, a sync at 09:00 on day 1 gives true from exactly 09:00 on day 8 until
            // just before 09:00 on day 15.
            Either.Right(now >= sevenDaysAfter && now < fourteenDaysAfter)
        } else {
            Either.Right(false)
        }
    }
}
