/*
 * Builds a flow that emits progress steps while storing the response's LOA data and miscellaneous
 * settings. It then saves the image blur threshold to preferences and applies loan type priority
 * to the loans already stored.
 */
package com.elnera.superapp.data.repository

import arrow.core.Either
import arrow.core.right
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.remote.response.SyncResponse
import com.elnera.superapp.domain.model.SyncProgress
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

private fun SyncRepositoryV2Impl.saveMiscGroup(
    data: SyncResponse,
): Flow<Either<SuperAppFailure, SyncProgress>> = flow {
    // The first emission carries the server's current date, or an empty string when no
    // miscellaneous block came back.
    emit(
        SyncProgress.SavingMiscGroup(
            data.miscellaneous?.currentDate ?: ""
        ).right()
    )
    emit(SyncProgress.LoadingProgress(message = "Inserting LOA data ...").right())
    data.loaData?.let { loaDataDao.insertAll(it) }
    emit(SyncProgress.LoadingProgress(message = "Downloading FAQ template ...").right())
    emit(SyncProgress.LoadingProgress(message = "Saving misc ...").right())
    // Without a miscellaneous block the flow ends here, skipping the misc, threshold and priority
    // saves.
    val misc = data.miscellaneous ?: return@flow
    miscLocalDataSource.insertMiscellaneous(misc)

    // Save the image blur threshold to the user preferences
    val imageQuality = misc.imageConfiguration?.blurThreshold ?: "50"
    userManagerPreferences.setUserStatus(imageQuality.toInt())

    // Save loanTypePriority for the existing loans
    val existingLoans = loanDao.getAllLoans()
    // The priority object is serialized with Gson and reparsed as a JSONObject, which is the form
    // saveLoanTypeIds reads.
    val loanTypePriorityObj = JSONObject(GsonInstrumentation.toJson(Gson(), misc.loanTypePriority))
    saveLoanTypeIds(existingLoans, loanTypePriorityObj)
}
