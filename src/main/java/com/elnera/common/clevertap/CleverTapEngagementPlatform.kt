/*
 * Passes Firebase Cloud Messaging callbacks and app startup to the CleverTap SDK through the
 * EngagementPlatform interface. Token refreshes and incoming messages go to one
 * CTFcmMessageHandler, which always gets the application context. initialize sets up lifecycle
 * tracking, installs the push-template handler and turns on network reporting when an API instance
 * exists.
 */
package com.elnera.common.clevertap

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.elnera.common.utils.NotificationUtils
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CleverTapEngagementPlatform(
    private val cleverTapAPI: CleverTapAPI?
) : EngagementPlatform {

    private val fcmMessageHandler = CTFcmMessageHandler()

    override fun onNewToken(applicationContext: Context, token: String) {
        // Unwraps the context so the handler gets the application-level context, whatever kind of
        // context the caller passes.
        fcmMessageHandler.onNewToken(applicationContext.applicationContext, token)
    }

    override fun onMessageReceived(applicationContext: Context, remoteMessage: RemoteMessage) {
        // Nothing is filtered here: every message the caller passes reaches the handler.
        fcmMessageHandler.createNotification(applicationContext.applicationContext, remoteMessage)
    }

    override fun initialize(application: Application) {
        // Registered before the app's own callback; both callbacks only see activities created
        // after initialize runs.
        ActivityLifecycleCallback.register(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Runs only on API 31 (Android 12) and later; older devices get no dismissal here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    NotificationUtils.dismissNotification(
                        activity.intent, application.applicationContext
                    )
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                // A null intent skips both checks. Each block cancels by the notificationId extra;
                // if that key is missing, Bundle.getInt returns 0, so notification id 0 is
                // cancelled.
                activity.intent?.let { intent ->
                    val extras = intent.extras

                    // Cancel the notification shown by the rating and product display push templates
                    if (extras?.containsKey("pt_id") == true &&
                        extras.getString("pt_id") == "pt_rating") {

                        intent.extras?.let { bundle ->
                            val notificationManager =
                                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.cancel(bundle.getInt("notificationId"))
                        }
                    }

                    // pt_id holds one value, so at most one of the two blocks runs per resume.
                    if (extras?.containsKey("pt_id") == true &&
                        extras.getString("pt_id") == "pt_product_display"
                    ) {
                        intent.extras?.let { bundle ->
                            val notificationManager =
                                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.cancel(bundle.getInt("notificationId"))
                        }
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Set statically on CleverTapAPI, so it applies even when the injected instance is null.
        CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
        // The safe call skips this when no instance was injected.
        cleverTapAPI?.enableDeviceNetworkInfoReporting(true)
    }
}
