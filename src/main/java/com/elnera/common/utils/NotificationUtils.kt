/*
 * Cancels the notification that launched an intent, when the intent's extras ask for it.
 */
package com.elnera.common.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

object NotificationUtils {
    fun dismissNotification(
        intent: Intent?,
        applicationContext: Context,
    ) {
        var autoDismissCallback = false
        var notifyId = -1
        // Without an "actionId" string nothing is cancelled. With one, autoCancel defaults to
        // true, and a missing notificationId stays -1, which also skips cancelling.
        if (intent?.extras != null && intent.extras?.getString("actionId") != null) {
            autoDismissCallback = intent.extras?.getBoolean("autoCancel", true) ?: true
            notifyId = intent.extras?.getInt("notificationId", -1) ?: -1
        }
        val dontDismiss = intent?.extras?.getString("pt_dismiss_on_click", "")
        if (autoDismissCallback && notifyId > -1) {
            // Any non-empty "pt_dismiss_on_click" value keeps the notification shown.
            if (dontDismiss?.isNotEmpty() == true) {
                return
            }
            val nm =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(notifyId)
        }
    }
}
