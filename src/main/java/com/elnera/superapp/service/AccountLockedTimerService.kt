/*
 * Counts down an account lock from the remaining time saved in preferences, or a ten-second
 * default. The timer is built in onCreate, started in onStartCommand and cancelled in onDestroy.
 * Each one-second tick saves and broadcasts the remaining milliseconds, so a recreated service
 * resumes from the last saved value. On finish it broadcasts zero and clears the stored time.
 */
package com.elnera.superapp.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import com.elnera.common.userdata.CommonPreferences
import org.koin.android.ext.android.inject
import timber.log.Timber

class AccountLockedTimerService : Service() {

    val commonPreferences: CommonPreferences by inject()

    private var countDownTimer: CountDownTimer? = null
    /**
     * One intent serves every broadcast, and each putExtra overwrites the previous remaining time.
     */
    val intent: Intent = Intent(PREF_SERVICE_NAME)

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Fall back to the default lock duration when no meaningful remaining time is stored
        val lastSyncTime = commonPreferences.getLastSyncTime().takeIf { it > 1000L } ?: DEFAULT_LOCKED_TIMER
        countDownTimer = object : CountDownTimer(
            lastSyncTime,
            PREF_LOCKED_TIMER_TICK_TOCK
        ) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.d("ServiceTimer: $millisUntilFinished")
                commonPreferences.setLastSyncTime(millisUntilFinished)
                intent.putExtra(PREF_LOCKED_TIMER, millisUntilFinished)
                sendBroadcast(intent)
            }

            override fun onFinish() {
                intent.putExtra(PREF_LOCKED_TIMER, 0L)
                sendBroadcast(intent)
                commonPreferences.setLastSyncTime(0L)
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A repeated start command restarts the countdown from the duration fixed in onCreate.
        countDownTimer?.start()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val PREF_SERVICE_NAME = "com.elnera.superapp.service"
        private const val PREF_LOCKED_TIMER = "pref_locked_timer"
        private const val PREF_LOCKED_TIMER_TICK_TOCK = 1000L
        private const val DEFAULT_LOCKED_TIMER = 10000L
    }

}
