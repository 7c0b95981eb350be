/*
 * Hosts the DevOps screen that DevOpsButton starts, and reports each start and stop of this
 * activity to New Relic's ApplicationStateMonitor.
 */
package com.elnera.devops.ui

import androidx.appcompat.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
class DevOpsActivity : AppCompatActivity(), TraceFieldInterface {

    override fun onStart() {
        super.onStart()
        // Each start report here is matched by a stop report in onStop, so keep the two paired
        // when changing the lifecycle.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    // Required by TraceFieldInterface.
    override fun _nr_setTrace(trace: Trace?) {
    }
}
