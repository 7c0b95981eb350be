/*
 * Sends analytics events for socialization tasks through AnalyticsManager. Every tracking method
 * logs one fixed event name with a millisecond timestamp taken at call time, and trackTaskSaved
 * also attaches the product type. trackScheduleCreated first reads the agent's name, branch name
 * and unread count, registers them as super properties, and only then logs its event. flush clears
 * super properties, and trackScheduleCreated is the only method here that adds them. The class
 * keeps no state of its own beyond its three injected collaborators.
 */
package com.elnera.sosialisasi.helper

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent.Param.IntParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.LongParam
import com.elnera.analytics.helper.AnalyticsEvent.Param.StringParam
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.sosialisasi.data.local.enums.ProductType
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic

/**
 * Internal to the module; the two user-data sources are used only by trackScheduleCreated, while
 * every method uses the analytics manager.
 */
internal class SosialisasiEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val userManagerPreferences: UserManagerPreferences,
    private val userRepositoryPublic: UserRepositoryPublic,
) {


    /**
     * The event is built in the trailing lambda, where put adds each parameter under its key; here
     * the only key is timestamp.
     */
    fun trackTaskClicked() {
        analyticsManager.trackEvent(
            name = TASK_CLICKED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackTaskDeleted() {
        analyticsManager.trackEvent(
            name = TASK_DELETED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackTaskParticipant() {
        analyticsManager.trackEvent(
            name = TASK_PARTICIPANT,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackTaskPic1() {
        analyticsManager.trackEvent(
            name = TASK_PIC1,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackTaskPic2() {
        analyticsManager.trackEvent(
            name = TASK_PIC2,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    /**
     * The saved event carries type.value under the type key, so saves of different product types
     * are told apart by that string rather than by the event name.
     */
    fun trackTaskSaved(type: ProductType) {
        analyticsManager.trackEvent(
            name = TASK_SAVED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
            put(
                PARAM_TYPE, StringParam(type.value)
            )
        }
    }

    // Registers agent and branch as super properties before tracking the event.
    suspend fun trackScheduleCreated() {
        // All three values are read before any analytics call, so the super properties reflect the
        // user data at the moment this runs.
        val agentName = userManagerPreferences.getFullName()
        val branchName = userManagerPreferences.getBranchName()
        val unreadCount = userRepositoryPublic.getUnreadCount()

        // Registering comes before trackEvent, so the properties are already set when the
        // schedule-created event is logged.
        analyticsManager.addSuperProperties(
            params = mapOf(
                "agentName" to StringParam(agentName),
                "branchName" to StringParam(branchName),
                "branchID" to IntParam(unreadCount),
            )
        )

        analyticsManager.trackEvent(
            name = TASK_SCHEDULE_CREATED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    /**
     * Unlike trackScheduleCreated, this does not touch super properties and is not suspending.
     */
    fun trackScheduleSaved() {
        analyticsManager.trackEvent(
            name = TASK_SCHEDULE_SAVED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackTaskStarted() {
        analyticsManager.trackEvent(
            name = TASK_STARTED,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    /**
     * Removes the super properties through the manager; trackScheduleCreated sets them again on
     * its next call.
     */
    fun flush() = analyticsManager.clearSuperProperties()

    /**
     * This and the next three methods record the komlap and activity steps with the same
     * timestamp-only payload as the task events above.
     */
    fun trackInterestedKomlap() {
        analyticsManager.trackEvent(
            name = TASK_SOS_INTERESTED_KOMLAP,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackLocationActivity() {
        analyticsManager.trackEvent(
            name = TASK_SOS_LOCATION_ACTIVITY,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackPhotoActivity() {
        analyticsManager.trackEvent(
            name = TASK_SOS_PHOTO_ACTIVITY,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackScheduleDateKomlap() {
        analyticsManager.trackEvent(
            name = TASK_SOS_SCHEDULE_DATE_KOMLAP,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    fun trackScheduleHourKomlap() {
        analyticsManager.trackEvent(
            name = TASK_SOS_SCHEDULE_HOUR_KOMLAP,
        ) {
            put(
                PARAM_TIMESTAMP, LongParam(System.currentTimeMillis())
            )
        }
    }

    /**
     * Event names and parameter keys are sent as written; editing one changes the name or key the
     * analytics side receives.
     */
    companion object {
        private const val TASK_CLICKED = "sos_task_clicked"
        private const val TASK_DELETED = "sos_task_deleted"
        private const val TASK_PARTICIPANT = "sos_task_participant"
        private const val TASK_PIC1 = "sos_task_pic1"
        private const val TASK_PIC2 = "sos_task_pic2"
        private const val TASK_SAVED = "sos_task_saved"
        private const val TASK_SCHEDULE_CREATED = "sos_task_schedule_created"
        private const val TASK_SCHEDULE_SAVED = "sos_task_schedule_saved"
        private const val TASK_STARTED = "sos_task_started"
        private const val TASK_SOS_INTERESTED_KOMLAP = "sos_interested_komlap"
        private const val TASK_SOS_LOCATION_ACTIVITY = "sos_location_activity"
        private const val TASK_SOS_PHOTO_ACTIVITY = "sos_photo_activity"
        private const val TASK_SOS_SCHEDULE_DATE_KOMLAP = "sos_scheduledate_komlap"
        private const val TASK_SOS_SCHEDULE_HOUR_KOMLAP = "sos_schedulehour_komlap"
        private const val PARAM_TIMESTAMP = "timestamp"
        private const val PARAM_TYPE = "type"
    }
}
