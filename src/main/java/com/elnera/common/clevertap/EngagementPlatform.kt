/*
 * Contract for a push backend: take token refreshes and incoming FCM messages, and set itself up
 * from the Application.
 */
package com.elnera.common.clevertap

import android.app.Application
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface EngagementPlatform {
    fun onNewToken(applicationContext: Context, token: String)
    fun onMessageReceived(applicationContext: Context, remoteMessage: RemoteMessage)
    fun initialize(application: Application)
}
