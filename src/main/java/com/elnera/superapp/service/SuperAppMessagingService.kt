/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes for the app. Each received
 * message is logged and passed to the engagement platform. A message with task type REPAYMENT then
 * has its task status written to both the task and repayment repositories. A message with a
 * notification payload is stored locally and then shown as a system notification. Tapping that
 * notification opens NavigationActivity or SplashV2Activity, depending on the task type and the
 * login state. Repositories and use cases come from Koin and are resolved lazily, so none is
 * created until a message or token first needs it.
 */
package com.elnera.superapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.elnera.common.clevertap.EngagementPlatform
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.formatDateIso8601
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toSafeInt
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapp.domain.model.NotificationModel
import com.elnera.superapp.domain.repository.NotificationRepository
import com.elnera.superapp.domain.usecase.CheckIsLoggedInUseCase
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.ui.splash_v2.SplashV2Activity
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Date

@Instrumented
class SuperAppMessagingService : FirebaseMessagingService() {
    /**
     * Koin's inject returns a Lazy, so no instance is resolved when the service is constructed;
     * the delegates below resolve each one on first access.
     */
    private val notificationRepositoryLazy = inject<NotificationRepository>()
    private val taskRepositoryLazy = inject<TaskRepositoryPublic>()
    private val repaymentRepositoryLazy = inject<RepaymentRepository>()
    private val checkIsLoggedInUseCaseLazy = inject<CheckIsLoggedInUseCase>()
    private val engagementPlatformLazy: Lazy<EngagementPlatform> = inject()


    companion object

    private val notificationRepository by notificationRepositoryLazy
    private val repaymentRepository by repaymentRepositoryLazy
    private val taskRepository by taskRepositoryLazy
    private val checkIsLoggedInUseCase by checkIsLoggedInUseCaseLazy
    private val engagementPlatform : EngagementPlatform by engagementPlatformLazy


    /**
     * Only a non-empty data map with taskType SET_MODERATOR_FROM_MAJELIS can lead to
     * NavigationActivity; MAJELIS_RESTRUCTURE, a missing taskType or any other value all yield a
     * plain SplashV2Activity intent.
     */
    private fun createIntentForMessage(message: RemoteMessage): Intent {
        val taskType = message.data["taskType"]

        return when {
            message.data.isNotEmpty().and(taskType == "SET_MODERATOR_FROM_MAJELIS") -> {
                // Only a true result from the login check opens the navigation screen directly;
                // any other outcome falls back to the splash screen.
                if (checkIsLoggedInUseCase().getOrNull().isTrue()) {
                    Intent(this, NavigationActivity::class.java).apply {
                        putExtra("SET_MODERATOR_FROM_MAJELIS", true)
                        putExtra("tabLayout", 1)
                        // With groupId "7", the extra is 7; with no groupId key, the extra is
                        // stored as null.
                        putExtra("groupId", message.data["groupId"]?.toSafeInt())
                    }
                } else {
                    Intent(
                        this,
                        SplashV2Activity::class.java
                    )
                }
            }
            taskType == "MAJELIS_RESTRUCTURE" -> {
                Intent(
                    this,
                    SplashV2Activity::class.java
                )
            }
            else -> {
                Intent(
                    this,
                    SplashV2Activity::class.java
                )
            }
        }

    }

    private fun logRemoteMessage(message: RemoteMessage) {
        Timber.d("RemoteMessage-from: %s", message.from)
        Timber.d("RemoteMessage-data: %s", message.data)
        Timber.d("RemoteMessage-notif-title: %s", message.notification?.title)
        Timber.d("RemoteMessage-notif-body: %s", message.notification?.body)
    }

    /**
     * The record is stamped with the current time formatted as ISO 8601 and starts unread. The
     * insert runs in a detached IO coroutine, so this method returns before the row is written.
     */
    private fun saveNotificationToLocal(title: String?, body: String?, taskType: String?) {
        val date = Date().formatDateIso8601()
        val insertData = NotificationModel(
            title = title,
            description = body,
            date = date,
            isRead = false,
            taskType = taskType
        )
        CoroutineScope(Dispatchers.IO).launch {
            notificationRepository.saveNotification(insertData)
        }
    }

    private fun showNotification(message: RemoteMessage) {
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the target activity come to the
        // top, closing the activities above it, instead of stacking a new copy.
        val intent = createIntentForMessage(message).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // The request code is the groupId, or 0 when groupId is absent. Taps for different groups
        // therefore keep separate PendingIntents, while messages for the same group share one. The
        // mutability flag is chosen by SDK level.
        val pendingIntent = PendingIntent.getActivity(
            this,
            message.data["groupId"]?.toSafeInt() ?: 0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE
            else
                PendingIntent.FLAG_IMMUTABLE)

        // Each field falls back to the data payload when the notification payload lacks it.
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["body"]
        val channelId = "Notifications"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(com.elnera.superapp.release.R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_HIGH
        )
        // Android treats re-creating a channel with an existing id as a no-op apart from name
        // updates, so calling this on every message is allowed.
        notificationManager.createNotificationChannel(channel)

        // The fixed id 0 means each new notification replaces the one currently shown.
        notificationManager.notify(0, notificationBuilder.build())

    }

    /**
     * Both updates run in sequence inside one IO coroutine, so the repayment repository is updated
     * only after the task repository call returns.
     */
    private fun updateRepaymentStatus(
        taskId: Int,
        status: TaskStatus
    ) {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            taskRepository.updateTaskStatus(taskId, status)
            repaymentRepository.updateTaskStatus(taskId, status)
        }
    }

    /**
     * Data-only messages never reach showNotification; only REPAYMENT messages cause a side effect
     * beyond logging and the engagement-platform handoff.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logRemoteMessage(remoteMessage)
        Timber.d("From: ${remoteMessage.from}")
        engagementPlatform.onMessageReceived(applicationContext,remoteMessage)
        /*
        Handle Payload data
        * */
        val taskType = remoteMessage.data["taskType"]
        remoteMessage.data.isNotEmpty()
        Timber.d("Message data payload: ${remoteMessage.data} ${remoteMessage.data["taskId"]} ${remoteMessage.data["status"]}")
        when (taskType) {
            "REPAYMENT" -> {
                // Requires taskId to parse as an Int and status to match a TaskStatus constant
                // name exactly. A missing key, a non-numeric id or an unknown status throws here.
                updateRepaymentStatus(
                    remoteMessage.data["taskId"]!!.toInt(),
                    TaskStatus.valueOf(remoteMessage.data["status"]!!)
                )
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
            Timber.d("Message Notification Title: ${it.title}")
            // The local record is saved before the notification is displayed, so the stored list
            // includes every notification shown.
            saveNotificationToLocal(it.title, it.body, remoteMessage.data["taskType"])
            showNotification(message = remoteMessage)

        }
    }

    /**
     * Only the event is logged, not the token itself; the new token is handed on to the engagement
     * platform.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        engagementPlatform.onNewToken(applicationContext, token)

    }

}
