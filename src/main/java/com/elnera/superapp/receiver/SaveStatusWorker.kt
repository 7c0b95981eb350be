/*
 * Background job that rebuilds a working-hours status from JSON input data and stores it through
 * ClosingPreferences, so WorkingHoursStatusReceiver does no parsing itself.
 */
package com.elnera.superapp.receiver

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.common.utils.fromJson
import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Instrumented
class SaveStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val closingPreferences: ClosingPreferences by inject()

    override suspend fun doWork(): Result {
        // Reads the same "working_hours_status" key the receiver writes; a missing value arrives
        // as null and is handed to fromJson as it is.
        val statusJson = inputData.getString("working_hours_status")
        val status = fromJson(statusJson, WorkingHoursStatusDisplay::class.java)
        closingPreferences.saveWorkingHoursStatus(status)
        return Result.success()
    }
}
