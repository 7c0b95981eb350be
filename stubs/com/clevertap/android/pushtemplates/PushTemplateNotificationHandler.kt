// Stand-in for CleverTap Push Templates' PushTemplateNotificationHandler (library not served):
// template pushes are shown as CleverTap's standard notifications by handing them to the SDK's own
// push handler.
package com.clevertap.android.pushtemplates

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.interfaces.NotificationHandler
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler

class PushTemplateNotificationHandler : NotificationHandler {
    override fun onMessageReceived(context: Context, message: Bundle, pushType: String): Boolean =
        PushNotificationHandler.getPushNotificationHandler().onMessageReceived(context, message, pushType)

    override fun onNewToken(context: Context, token: String, pushType: String): Boolean =
        PushNotificationHandler.getPushNotificationHandler().onNewToken(context, token, pushType)
}
