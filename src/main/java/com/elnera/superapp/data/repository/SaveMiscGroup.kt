/*
 * Saves the miscellaneous part of a sync response and emits a progress message to the collector
 * before each step. LOA data is stored first. The misc settings are saved next, and they also set
 * the user status and update loan type ids.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun saveMiscGroup(
    syncResponse: SyncResponse,
    repository: SyncRepositoryImpl,
    collector: FlowCollector<Either<SuperAppFailure, SyncProgress>>
) {
    // Sends the response's current date, or an empty string when the response carries no misc
    // section.
    collector.emit(Either.Right(SyncProgress.SavingMiscGroup(syncResponse.miscellaneous?.currentDate ?: "")))

    collector.emit(Either.Right(SyncProgress.LoadingProgress(message = "Inserting LOA data ...")))
    syncResponse.loaData?.let { repository.loaDataDao.insertAll(it) }

    collector.emit(Either.Right(SyncProgress.LoadingProgress(message = "Downloading FAQ template ...")))

    collector.emit(Either.Right(SyncProgress.LoadingProgress(message = "Saving misc ...")))
    syncResponse.miscellaneous?.let {
        repository.miscLocalDataSource.insertMiscellaneous(it)
        // Falls back to 50 when the image configuration or its blur threshold is missing.
        repository.userManagerPreferences.setUserStatus(it.imageConfiguration?.blurThreshold?.toInt() ?: 50)
        val priority = repository.loanDao.getLoanTypes()
        // Converts the loan type priority through Gson into a JSONObject so that updateLoanTypeIds
        // can match it against the loan types already stored locally.
        repository.updateLoanTypeIds(priority, JSONObject(Gson().toJson(it.loanTypePriority)))
    }
}
