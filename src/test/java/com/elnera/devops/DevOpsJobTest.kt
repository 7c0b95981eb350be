package com.elnera.devops

import android.content.Intent
import com.elnera.devops.ui.DevOpsActivity
import com.elnera.start.OfficerRule
import com.newrelic.agent.android.background.ApplicationStateMonitor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 22 (../shared/JOBS.md): the developer screen opens after sign-in (nothing in the program
 * opens it yet: README) and, as its code offers, tells the app-state monitor when it is shown and
 * when it is left.
 */
@RunWith(RobolectricTestRunner::class)
class DevOpsJobTest {
    @get:Rule
    val job = OfficerRule()
    private val officer get() = job.officer

    @Test
    fun developerScreenOpensAndReportsLeaving() {
        val home = officer.signIn()
        val screen = Robolectric.buildActivity(DevOpsActivity::class.java, Intent(home, DevOpsActivity::class.java)).setup()
        assertTrue(screen.get().lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
        screen.pause().stop()
        officer.until { !ApplicationStateMonitor.getInstance().getForegrounded() }
        assertFalse(ApplicationStateMonitor.getInstance().getForegrounded())
    }
}
