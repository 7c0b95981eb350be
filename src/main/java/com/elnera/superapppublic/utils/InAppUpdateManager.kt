/*
 * Wraps the Play in-app update API to check for, start, resume and finish an app update in
 * flexible or immediate mode. A host first registers an activity result launcher and an optional
 * completion callback, which also switches the mode to immediate when kiosk mode is on.
 * checkForUpdate then fetches update info and, if an update fits the mode, stores a new time and
 * launches the update flow through that launcher. In flexible mode, both an install-state listener
 * and resumeUpdate report a finished download through the callback, after which completeUpdate
 * installs it. release undoes the registrations.
 */
package com.elnera.superapppublic.utils

import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.userdata.CommonPreferences
import com.elnera.superapppublic.config.ConfigManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

class InAppUpdateManager(
    private val appContext: Application,
    private val commonPreferences: CommonPreferences,
    private val dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager
) {

    /**
     * Created on first use, so the Play update manager is not built until a method needs it.
     */
    private val appUpdateManager: AppUpdateManager by lazy { createAppUpdateManager() }
    private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var installCompleteCallback: (() -> Unit)? = null
    /**
     * Only registerLauncher changes this, and only from FLEXIBLE to IMMEDIATE.
     * registerInstallListener and release both read it, so it should be set before either one
     * runs.
     */
    var updateMode: Int = AppUpdateType.FLEXIBLE
        private set

    fun checkForUpdate() {
        // The value read from getRefreshToken is parsed as a date-time. When none is stored, a
        // time built by the date helper is used instead.
        val lastTime = commonPreferences.getRefreshToken()
            ?: dateHelperWrapper.createOffsetDateTime(days = 5, offset = 30).toString()
        val offsetDate = dateHelperWrapper.parseOffsetDateTime(lastTime)
        val currentTime = OffsetDateTime.now()
        // The check is skipped only while the stored time is still in the future and the mode is
        // flexible. Immediate mode always asks Play for update info.
        if (currentTime.isBefore(offsetDate) && updateMode == AppUpdateType.FLEXIBLE) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener(::handleAppUpdateInfo)
    }

    // INJECT CALLBACK: Quản lý cycle tập trung
    fun registerLauncher(
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onInstallComplete: (() -> Unit)? = null
    ) {
        // Once the mode is switched to IMMEDIATE, nothing here switches it back.
        if (configManager.isKioskModeEnabled) updateMode = AppUpdateType.IMMEDIATE
        this.launcher = launcher
        this.installCompleteCallback = onInstallComplete
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun resumeUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener(::handleResumedUpdateInfo)
    }

    fun registerInstallListener() {
        if (updateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateListener)
        }
    }

    private fun createAppUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(appContext)

    private fun handleAppUpdateInfo(info: AppUpdateInfo) {
        val availability = info.updateAvailability()
        val isUpdateAllowed = when (updateMode) {
            AppUpdateType.IMMEDIATE -> info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            AppUpdateType.FLEXIBLE -> info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            else -> false
        }
        // Despite the name, this covers both modes: an available update whose type is allowed for
        // the current mode.
        val isImmediateAvailable = availability == UpdateAvailability.UPDATE_AVAILABLE && isUpdateAllowed
        // An update that is already running is resumed only in immediate mode.
        val isImmediateInProgress = availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS && updateMode == AppUpdateType.IMMEDIATE

        if (isImmediateAvailable || isImmediateInProgress) {
            val newTime = dateHelperWrapper.createOffsetDateTime(end = 1L, days = 5, offset = 30)
            // The new time is stored before the flow starts.
            commonPreferences.setAppVersion(newTime.toString())
            startUpdate(info)
        }
    }

    private fun handleResumedUpdateInfo(info: AppUpdateInfo) {
        if (updateMode == AppUpdateType.FLEXIBLE) {
            // FLEXIBLE: báo khi bản cập nhật đã tải xong
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                installCompleteCallback?.invoke()
            }
        } else {
            // IMMEDIATE: tiếp tục luồng cập nhật đang dở
            val isImmediateInProgress = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            if (isImmediateInProgress) startUpdate(info)
        }
    }

    private fun onInstallStateChanged(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            installCompleteCallback?.invoke()
        }
    }

    /**
     * Kept as one instance so that release unregisters the same object that
     * registerInstallListener added.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStateChanged(state)
    }

    private fun startUpdate(info: AppUpdateInfo) {
        try {
            // With no launcher registered, nothing is started.
            launcher?.let {
                appUpdateManager.startUpdateFlowForResult(info, it, AppUpdateOptions.newBuilder(updateMode).build())
            }
        } catch (e: Exception) {
            Timber.e(e, "Crashes Start Update")
        }
    }

    // CLEAN UP CLASS: Dọn dẹp toàn diện cấu trúc vòng đời đứng trên class
    fun release() {
        // Matches registerInstallListener, which registers only in flexible mode.
        if (updateMode == AppUpdateType.FLEXIBLE) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        launcher?.unregister()
        launcher = null
        installCompleteCallback = null
    }
}
