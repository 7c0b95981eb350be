/*
 * Refreshes the stored branch working hours. It reads the stored value once and clears its closing
 * flag, then fetches fresh hours from the remote source and saves them if the response has data.
 * Any exception is logged and the flag is cleared again on the snapshot taken at the start. The
 * result is always Right(null), so failures show only in the log.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.datasource.BranchWorkingHourRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import timber.log.Timber

class SaveAccess7PmUseCase(
    private val remote: BranchWorkingHourRemoteDataSource,
    private val closingPreferences: ClosingPreferences,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<Any?>(dispatcher) {

    // Stores the given working hours again with the closing flag cleared.
    private suspend fun resetClosingFlag(latest: BranchWorkingHourResponse?) {
        latest?.let {
            closingPreferences.saveBranchWorkingHours(it.copy(isLastClosing = false))
        }
    }

    override suspend fun execute(): Either<SuperAppFailure, Any?> {
        // first() takes a single snapshot before the try, so the catch block can re-save it even
        // when the fetch throws.
        val currentWorkingHour = closingPreferences.getBranchWorkingHours().first()

        try {
            resetClosingFlag(currentWorkingHour)
            val apiData = remote.fetchBranchWorkingHour().data
            // A null payload leaves the flag-cleared copy as the stored value.
            apiData?.let {
                closingPreferences.saveBranchWorkingHours(it)
            }
        } catch (e: Exception) {
            Timber.e("Exception Access7PM >> ${e.message}")
            resetClosingFlag(currentWorkingHour)
        }

        return Either.Right(null)
    }
}
