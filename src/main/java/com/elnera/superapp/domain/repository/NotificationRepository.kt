/*
 * Stores, lists and deletes NotificationModel items through suspending calls; deletion takes the
 * whole model rather than an id.
 */
package com.elnera.superapp.domain.repository

import com.elnera.superapp.domain.model.NotificationModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface NotificationRepository {
    suspend fun saveNotification(notification: NotificationModel)

    suspend fun getNotifications(): List<NotificationModel>

    suspend fun deleteNotification(notification: NotificationModel)
}
