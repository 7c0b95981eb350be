/*
 * Reports sync outcomes and timings as analytics events through AnalyticsManager. Each public
 * track method builds one named event by passing a block to trackEvent, and a matching private
 * fill method writes the parameters onto the event the block receives as its receiver.
 * withDurationTracking wraps a suspend operation and measures its wall-clock time. It then sends
 * the result to the plain or the cache-aware performance tracker, depending on the cache status
 * given. Both performance paths use the event name "Sync Process Performance" and differ only by
 * the extra Cache Status key.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Instrumented
class SyncStatusEventTracker constructor(private val analyticsManager: AnalyticsManager) {
    enum class FlowParam(val value: String) {
        LOGIN("Login"),
        HOMEPAGE("Homepage"),
    }

    /**
     * Only the enum name reaches the event, through fillCachedPerformanceEvent. NOT_APPLICABLE is
     * the value withDurationTracking checks to choose the event without a Cache Status key.
     */
    enum class CacheStatus {
        CACHE_HIT,
        CACHE_MISS,
        NOT_APPLICABLE,
    }

    companion object

    fun trackBackgroundStatus(processName: String, success: Boolean, reason: String) {
        analyticsManager.trackEvent("Sync Background Status") {
            fillBackgroundEvent(processName, success, reason, this)
        }
    }

    fun trackCustomerSync(fetchFirestoreCustomer: Boolean, success: Boolean, reason: String) {
        analyticsManager.trackEvent("Sync Customer") {
            fillCustomerEvent(fetchFirestoreCustomer, success, reason, this)
        }
    }

    fun trackFirestoreSync(
        success: Boolean,
        reason: String,
        collectionName: String,
        messageError: String,
    ) {
        analyticsManager.trackEvent("Firestore Sync") {
            // The argument order differs from the public signature: collectionName comes first for
            // the fill method.
            fillFirestoreEvent(collectionName, success, reason, messageError, this)
        }
    }

    fun trackSyncStatus(flow: FlowParam, success: Boolean, reason: String) {
        analyticsManager.trackEvent("Sync Status") {
            fillFlowEvent(flow, success, reason, this)
        }
    }

    fun trackProcessPerformance(
        processType: String,
        durationMillis: Long,
        success: Boolean,
    ) {
        // Convert milliseconds to seconds using Kotlin's time API
        val durationInSecond =
            durationMillis.toDuration(DurationUnit.MILLISECONDS)
                .toDouble(DurationUnit.SECONDS)

        // Duration is sent in fractional seconds, e.g. a durationMillis of 1500 arrives as a
        // Duration of 1.5.
        analyticsManager.trackEvent("Sync Process Performance") {
            fillPerformanceEvent(processType, durationInSecond, success, this)
        }
    }

    fun trackCachedProcessPerformance(
        processType: String,
        durationMillis: Long,
        success: Boolean,
        cacheStatus: CacheStatus,
    ) {
        // Convert milliseconds to seconds using Kotlin's time API
        val durationInSecond =
            durationMillis.toDuration(DurationUnit.MILLISECONDS)
                .toDouble(DurationUnit.SECONDS)

        analyticsManager.trackEvent("Sync Process Performance") {
            fillCachedPerformanceEvent(processType, durationInSecond, success, cacheStatus, this)
        }
    }

    /**
     * Runs function and returns its result unchanged, and records one performance event from
     * finally whether function returns or throws. A caught Exception sets success to false before
     * it is rethrown. Coroutine cancellation raises CancellationException, which is an Exception,
     * so a cancelled call is recorded as unsuccessful.
     */
    suspend fun <T> withDurationTracking(
        processName: String,
        status: CacheStatus = CacheStatus.NOT_APPLICABLE,
        function: suspend () -> T,
    ): T {
        // The duration comes from the wall clock, so any time spent suspended inside function
        // counts toward it.
        val startTime = System.currentTimeMillis()
        var success = true

        try {
            return function()
        } catch (e: Exception) {
            success = false
            throw e
        } finally {
            val duration = System.currentTimeMillis() - startTime
            // Any status other than NOT_APPLICABLE, e.g. CACHE_HIT, sends the event with a Cache
            // Status key; the default status sends it without one.
            if (status != CacheStatus.NOT_APPLICABLE) {
                trackCachedProcessPerformance(
                    processName,
                    duration,
                    success,
                    status,
                )
            } else {
                trackProcessPerformance(processName, duration, success)
            }
        }
    }

    private fun fillBackgroundEvent(
        processName: String,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent,
    ) {
        event.put("Process", AnalyticsEvent.Param.StringParam(processName))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    private fun fillCustomerEvent(
        fetchFirestoreCustomer: Boolean,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent,
    ) {
        event.put(
            "Fetch Firestore Customer",
            AnalyticsEvent.Param.BooleanParam(fetchFirestoreCustomer),
        )
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    private fun fillFirestoreEvent(
        collectionName: String,
        success: Boolean,
        reason: String,
        messageError: String,
        event: AnalyticsEvent,
    ) {
        event.put("Collection Name", AnalyticsEvent.Param.StringParam(collectionName))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
        event.put("Message Error Firestore", AnalyticsEvent.Param.StringParam(messageError))
    }

    private fun fillFlowEvent(
        flow: FlowParam,
        success: Boolean,
        reason: String,
        event: AnalyticsEvent,
    ) {
        // FlowParam is sent as its display value, e.g. HOMEPAGE becomes "Homepage".
        event.put("Flow", AnalyticsEvent.Param.StringParam(flow.value))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
    }

    private fun fillPerformanceEvent(
        processType: String,
        durationSeconds: Double,
        success: Boolean,
        event: AnalyticsEvent,
    ) {
        event.put("Process Type", AnalyticsEvent.Param.StringParam(processType))
        event.put("Duration", AnalyticsEvent.Param.DoubleParam(durationSeconds))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
    }

    private fun fillCachedPerformanceEvent(
        processType: String,
        durationSeconds: Double,
        success: Boolean,
        cacheStatus: CacheStatus,
        event: AnalyticsEvent,
    ) {
        event.put("Process Type", AnalyticsEvent.Param.StringParam(processType))
        event.put("Duration", AnalyticsEvent.Param.DoubleParam(durationSeconds))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        // Uses the constant name, e.g. CACHE_MISS, because CacheStatus carries no display value,
        // unlike FlowParam.
        event.put("Cache Status", AnalyticsEvent.Param.StringParam(cacheStatus.name))
    }
}
