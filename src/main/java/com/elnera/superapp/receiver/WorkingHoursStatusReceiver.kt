/*
 * Receives a broadcast carrying a working-hours status as a JSON string and enqueues a one-time
 * SaveStatusWorker to parse and persist it. The receiver does no parsing or storage itself; the
 * worker runs later through WorkManager.
 */
package com.elnera.superapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.newrelic.agent.android.instrumentation.Instrumented

import org.koin.core.component.KoinComponent

import timber.log.Timber

@Instrumented
class WorkingHoursStatusReceiver : BroadcastReceiver(), KoinComponent {

    @Instrumented
    companion object {
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val statusJson = intent.getStringExtra("working_hours_status")

            // TIDAK parsing di dalam receiver, serahkan ke worker
            val data = Data.Builder()
                .putString("working_hours_status", statusJson)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(SaveStatusWorker::class.java)
                .setInputData(data)
                .build()

            WorkManager.getInstance(context).enqueue(workRequest)

        } catch (e: Exception) {
            // Any failure in reading the extra or enqueuing is logged at debug level and
            // swallowed, so the broadcast ends without crashing.
            Timber.d(e)
        }
    }
}
