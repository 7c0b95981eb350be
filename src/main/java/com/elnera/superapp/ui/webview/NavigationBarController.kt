package com.elnera.superapp.ui.webview

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Interface for controlling navigation bar visibility.
 */
@Instrumented
interface NavigationBarController {
    
    /**
     * Sets the visibility of the navigation bar.
     * 
     * @param visible true to show the navigation bar, false to hide it
     */
    fun setNavigationBarVisible(visible: Boolean)
}
