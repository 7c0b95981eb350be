/*
 * Sends app analytics, crash context and Firestore error reports. Most methods forward a fixed
 * event name to collectiveAnalyticsManager. setUserIdentity writes user fields both as Crashlytics
 * keys and as an analytics profile. recordFirestoreError builds one error description and sends it
 * to the analytics manager, to New Relic as a handled exception and to New Relic as a custom
 * event. Device memory metrics are read once per error and shared across those reports.
 */
package com.elnera.superapp.helper

import android.location.Location
import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.CommonEventTracker
import com.elnera.common.helper.DateHelper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.superapp.utils.DeviceMetricsHelper
import com.elnera.superapppublic.data.local.entity.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.firestore.FirebaseFirestoreException
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class AppGeneralEventTracker(
    private val firebaseAnalyticsManager: AnalyticsManager,
    private val collectiveAnalyticsManager: AnalyticsManager,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val commonPreferences: CommonPreferences,
    private val deviceMetricsHelper: DeviceMetricsHelper,
) : CommonEventTracker {
    /**
     * Passes a single named parameter to the analytics manager without building an event.
     */
    fun logEvent(
        name: String,
        value: AnalyticsEvent.Param,
    ) {
        collectiveAnalyticsManager.trackParam(name, value)
    }

    /**
     * Delegates to reset on the analytics manager.
     */
    fun flushEvents() {
        collectiveAnalyticsManager.reset()
    }

    /**
     * A null user or location is accepted; each field falls back individually.
     */
    fun setUserIdentity(
        user: User?,
        location: Location?,
    ) {
        // For the Crashlytics keys, string fields fall back to orEmpty and id fields go through
        // toIntOrZero. The profile below instead receives the raw nullable values.
        firebaseCrashlytics.setCustomKeys {
            key("agent_id", user?.id.toIntOrZero())
            key("username", user?.username.orEmpty())
            key("branch_id", user?.branchId.toIntOrZero())
            key("branch_name", user?.branchName.orEmpty())
            key("region_id", user?.regionId.toIntOrZero())
            key("region_name", user?.regionName.orEmpty())
            key("area_name", user?.areaName.orEmpty())
            key("role", user?.role.orEmpty())
        }

        val currentOffset = DateHelper.getLocalOffsetString()
        // appVersion and osVersion are fixed strings here, and deviceId is taken from the stored
        // session id.
        collectiveAnalyticsManager.setUserProfile(
            username = user?.username,
            branchName = user?.branchName,
            branchId = user?.branchId,
            areaName = user?.areaName,
            regionName = user?.regionName,
            appVersion = "3.19.0",
            osVersion = "Android",
            timezone = currentOffset,
            agentId = user?.id,
            agentName = user?.fullname,
            roleName = user?.role,
            regionId = user?.regionId,
            employeeId = user?.employeeId,
            islandName = user?.islandName,
            location = location,
            deviceId = commonPreferences.getSessionId(),
        )
    }

    fun trackBorrowerClicked() {
        collectiveAnalyticsManager.trackEvent(BORROWER_CLICKED)
    }

    fun trackCompletionRateClicked() {
        collectiveAnalyticsManager.trackEvent(COMPLETION_RATE_CLICKED)
    }

    fun trackHelpContactClicked() {
        collectiveAnalyticsManager.trackEvent(HELP_CONTACT_CLICKED)
    }

    fun trackHelpPageClicked() {
        collectiveAnalyticsManager.trackEvent(HELP_PAGE_CLICKED)
    }

    fun trackHomeClicked() {
        collectiveAnalyticsManager.trackEvent(HOME_CLICKED)
    }

    fun trackLogoutClicked() {
        collectiveAnalyticsManager.trackEvent(LOGOUT_CLICKED)
    }

    fun trackProfileClicked() {
        collectiveAnalyticsManager.trackEvent(PROFILE_CLICKED)
    }

    fun trackSendTaskFailed() {
        collectiveAnalyticsManager.trackEvent(SEND_TASK_FAILED)
    }

    fun trackSendTaskStart() {
        collectiveAnalyticsManager.trackEvent(SEND_TASK_START)
    }

    fun trackSendTaskSuccess() {
        collectiveAnalyticsManager.trackEvent(SEND_TASK_SUCCESS)
    }

    fun trackSyncClicked() {
        collectiveAnalyticsManager.trackEvent(SYNC_CLICKED)
    }

    fun trackSyncSuccess() {
        collectiveAnalyticsManager.trackEvent(SYNC_SUCCESS)
    }

    /**
     * This is the CommonEventTracker override, and it records the back-click event.
     */
    override fun trackEvent() {
        collectiveAnalyticsManager.trackEvent(APP_CLICK_BACK)
    }

    fun trackAppClickHome() {
        Timber.d("onAppClickHome: ")
        collectiveAnalyticsManager.trackEvent(APP_CLICK_HOME)
    }

    fun trackAppResume() {
        Timber.d("onAppResume: ")
        collectiveAnalyticsManager.trackEvent(APP_RESUME)
    }

    fun trackAppClose() {
        collectiveAnalyticsManager.trackEvent(APP_CLOSE)
    }

    /**
     * Example: a FirebaseFirestoreException with code UNAVAILABLE gives error code "UNAVAILABLE".
     * An IllegalStateException with a null message, called with message "x", gives code "Unknown",
     * message "x" and type "IllegalStateException". With both arguments null, all three values are
     * "Unknown".
     */
    fun recordFirestoreError(
        exception: Throwable?,
        message: String?,
    ) {
        val errorCode =
            if (exception is FirebaseFirestoreException) {
                exception.code.name
            } else {
                UNKNOWN
            }
        // The exception's own message takes priority over the message argument.
        val errorMessage =
            exception?.message
                ?: message
                ?: UNKNOWN
        val errorType = exception?.javaClass?.simpleName ?: UNKNOWN

        // Read once so that the analytics event and the New Relic custom event carry the same
        // snapshot.
        val deviceMetrics = deviceMetricsHelper.getDeviceMetrics()

        // The lambda runs with the AnalyticsEvent as its receiver, so this is the event being
        // filled.
        collectiveAnalyticsManager.trackEvent(FIRESTORE_ERROR) {
            buildFirestoreErrorEvent(errorCode, errorMessage, errorType, deviceMetrics, this)
        }

        // Any exception thrown by the New Relic calls is logged with Timber rather than
        // propagated. The analytics event has already been sent by this point.
        try {
            // When no exception was passed, a synthetic one is built from the message so New Relic
            // still gets a cause.
            val throwableToRecord = exception ?: Exception("Firestore Error: $errorMessage")

            // The recorded exception's message combines code and message, and it wraps the
            // original exception as its cause.
            NewRelic.recordHandledException(
                Exception("FirestoreError: $errorCode - $errorMessage", throwableToRecord),
            )

            NewRelic.recordCustomEvent(
                "FirestoreError",
                mapOf(
                    ERROR_CODE_PARAM to errorCode,
                    ERROR_MESSAGE_PARAM to errorMessage,
                    ERROR_TYPE_PARAM to errorType,
                    "exception_class" to (exception?.javaClass?.name ?: "Unknown"),
                    "timestamp" to System.currentTimeMillis(),
                    "total_ram_mb" to deviceMetrics.totalRamMB,
                    "available_ram_mb" to deviceMetrics.availableRamMB,
                    "used_ram_mb" to deviceMetrics.usedRamMB,
                    "ram_usage_percent" to deviceMetrics.ramUsagePercent,
                    "is_low_memory" to deviceMetrics.isLowMemory,
                    "threshold_mb" to deviceMetrics.thresholdMB,
                ),
            )
        } catch (newRelicException: Exception) {
            Timber.e(newRelicException, "Failed to record Firestore error to New Relic")
        }
    }

    /**
     * Fills the given event with the error strings and memory metrics. ramUsagePercent is
     * converted to Double for the DoubleParam.
     */
    private fun buildFirestoreErrorEvent(
        errorCode: String,
        errorMessage: String,
        errorType: String,
        deviceMetrics: com.elnera.superapp.utils.DeviceMetricsHelper.DeviceMetrics,
        event: AnalyticsEvent,
    ) {
        event.put(ERROR_CODE_PARAM, AnalyticsEvent.Param.StringParam(errorCode))
        event.put(ERROR_MESSAGE_PARAM, AnalyticsEvent.Param.StringParam(errorMessage))
        event.put(ERROR_TYPE_PARAM, AnalyticsEvent.Param.StringParam(errorType))

        event.put(TOTAL_RAM_MB_PARAM, AnalyticsEvent.Param.LongParam(deviceMetrics.totalRamMB))
        event.put(AVAILABLE_RAM_MB_PARAM, AnalyticsEvent.Param.LongParam(deviceMetrics.availableRamMB))
        event.put(USED_RAM_MB_PARAM, AnalyticsEvent.Param.LongParam(deviceMetrics.usedRamMB))
        event.put(RAM_USAGE_PERCENT_PARAM, AnalyticsEvent.Param.DoubleParam(deviceMetrics.ramUsagePercent.toDouble()))
        event.put(IS_LOW_MEMORY_PARAM, AnalyticsEvent.Param.BooleanParam(deviceMetrics.isLowMemory))
    }

    /**
     * Event names and parameter keys. The error parameter keys are used for both the analytics
     * event and the New Relic custom event, so the two reports use matching field names.
     */
    companion object {
        private const val APP_CLICK_BACK = "app_click_back"
        private const val APP_CLICK_HOME = "app_click_home"
        private const val APP_CLOSE = "app_close"
        private const val APP_RESUME = "app_resume"
        private const val BORROWER_CLICKED = "borrower_clicked"
        private const val COMPLETION_RATE_CLICKED = "completion_rate_clicked"
        private const val HELP_CONTACT_CLICKED = "help_contact_clicked"
        private const val HELP_PAGE_CLICKED = "help_page_clicked"
        private const val HOME_CLICKED = "home_clicked"
        private const val LOGOUT_CLICKED = "logout_clicked"
        private const val PROFILE_CLICKED = "profile_clicked"
        private const val SEND_TASK_FAILED = "send_task_failed"
        private const val SEND_TASK_START = "send_task_start"
        private const val SEND_TASK_SUCCESS = "send_task_success"
        private const val SYNC_CLICKED = "sync_clicked"
        private const val SYNC_SUCCESS = "sync_success"
        private const val FIRESTORE_ERROR = "firestore_error"
        private const val ERROR_CODE_PARAM = "error_code"
        private const val ERROR_MESSAGE_PARAM = "error_message"
        private const val ERROR_TYPE_PARAM = "error_type"
        /**
         * Fallback for error code, message and type when nothing better is available.
         */
        private const val UNKNOWN = "Unknown"

        private const val TOTAL_RAM_MB_PARAM = "total_ram_mb"
        private const val AVAILABLE_RAM_MB_PARAM = "available_ram_mb"
        private const val USED_RAM_MB_PARAM = "used_ram_mb"
        private const val RAM_USAGE_PERCENT_PARAM = "ram_usage_percent"
        private const val IS_LOW_MEMORY_PARAM = "is_low_memory"
    }
}
