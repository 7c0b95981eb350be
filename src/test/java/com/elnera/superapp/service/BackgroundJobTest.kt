/*
 * Jobs for entry points the system calls, with no screen action behind them. A signed-in officer
 * reaches the SMS code screen, which is then fed the SMS retriever's broadcasts. Home receives a
 * push message through Robolectric's copy of SuperAppMessagingService. The test checks the shown
 * notification and that message's row in the inbox.
 */
package com.elnera.superapp.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.start.OfficerRule
import com.elnera.superapp.release.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/**
 * What the app runs when the system calls it. The SMS retriever's broadcast
 * fills in the sign-in code, and a push message handed to the messaging service shows its
 * notification and lands in the inbox.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun smsAndPushReachTheOfficer() {
        val app = officer.app
        // Exact alarms are allowed, so any the app schedules during the job are not refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val otpScreen = officer.signIn("AG1001", "Rahasia123")
        // Earlier starts are cleared, so only what the broadcasts cause is checked next.
        shadowOf(app).clearNextStartedActivities()
        app.sendBroadcast(sms(CommonStatusCodes.TIMEOUT, null))
        officer.settle()
        // A timed-out retrieval with no message starts nothing.
        assertNull(shadowOf(otpScreen).nextStartedActivity)
        // A successful retrieval carries the message text, whose code is filled in and leads on to
        // home.
        app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "<#> Kode masuk Anda 246810. Jangan berikan kode ini."))
        val home = officer.open(officer.next(otpScreen))

        // Keys in Firebase's notification payload form, plus a taskType data field.
        val push = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Jadwal baru")
            putString("gcm.n.body", "Majelis Melati besok pukul 09.00")
            putString("taskType", "REPAYMENT_SCHEDULE")
        })
        // The service is created by Robolectric and given the message directly, as the platform
        // would deliver it.
        Robolectric.setupService(SuperAppMessagingService::class.java).onMessageReceived(push)
        officer.settle()
        val shown = officer.await { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        assertEquals("Jadwal baru", shown.extras.getString(Notification.EXTRA_TITLE))

        home.findViewById<View>(R.id.ic_notification).performClick()
        val inbox = officer.open(officer.next(home))
        val list = inbox.findViewById<RecyclerView>(R.id.rv_notification)
        // Robolectric does not lay the list out, so it is measured and laid out by hand on each
        // poll until a first row exists.
        val row = officer.await { list.measure(0, 0); list.layout(0, 0, 480, 800); list.getChildAt(0) }
        assertEquals("Jadwal baru", row.findViewById<TextView>(R.id.notifTittle).text)

        // Opened, the message is marked read: its unread dot goes.
        row.performClick()
        // The layout is repeated on each check so that the rebound row's dot is read.
        val unread = { list.measure(0, 0); list.layout(0, 0, 480, 800); list.getChildAt(0).findViewById<View>(R.id.imgCirclePurple).visibility == View.VISIBLE }
        officer.until { !unread() }
        assertFalse(unread())
    }

    /**
     * The intent is limited to the app's package. The status is wrapped in a Status, and the
     * message may be null.
     */
    private fun sms(status: Int, message: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .setPackage(officer.app.packageName)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
}
