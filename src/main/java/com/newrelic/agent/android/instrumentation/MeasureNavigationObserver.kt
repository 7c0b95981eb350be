/*
 * While its lifecycle is resumed, the observer listens for destination changes on one
 * NavController. Each change to a destination with a route requests a full session-replay snapshot
 * and records a navigation breadcrumb. The listener is added on ON_RESUME and removed on ON_PAUSE,
 * and dispose removes it directly.
 */
package com.newrelic.agent.android.instrumentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import com.newrelic.agent.android.analytics.AnalyticsControllerImpl
import com.newrelic.agent.android.sessionReplay.SessionReplay

internal class MeasureNavigationObserver(private val navController: NavController) :
    LifecycleEventObserver {
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { controller, _, _ ->
            controller.currentDestination?.route?.let {
                SessionReplay.setTakeFullSnapshot(true)
                AnalyticsControllerImpl.getInstance().recordBreadcrumb(
                    "screen_name: $it",
                    mapOf("event_type" to "navigation")
                )
            }
        }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Events other than resume and pause leave the listener unchanged.
        when (event) {
            Lifecycle.Event.ON_RESUME -> navController.addOnDestinationChangedListener(
                destinationChangedListener
            )

            Lifecycle.Event.ON_PAUSE -> navController.removeOnDestinationChangedListener(
                destinationChangedListener
            )

            else -> return
        }
    }

    fun dispose() {
        navController.removeOnDestinationChangedListener(destinationChangedListener)
    }
}
