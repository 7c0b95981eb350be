/*
 * A composable extension that attaches a MeasureNavigationObserver to the current lifecycle owner
 * and returns the same controller. If the lifecycle or controller changes, the old observer is
 * removed and a new one is attached.
 */
package com.newrelic.agent.android.instrumentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavHostController

@Composable
public fun NavHostController.withNewRelicNavigationListener(): NavHostController {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DisposableEffect(lifecycle, this) {
        val observer = MeasureNavigationObserver(this@withNewRelicNavigationListener)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return this
}
