package com.elnera.superapp.ui.webview

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Helper class for tracking WebView analytics events.
 */
@Instrumented
class WebViewEventTracker(private val analyticsManager: AnalyticsManager) {
    /**
     * Track when the WebView is opened.
     */
    fun trackWebViewOpened() {
        // Sent with no parameters.
        analyticsManager.trackEvent("WebView Opened")
    }

    /**
     * Track successful page load in WebView.
     */
    fun trackPageLoaded(url: String) {
        analyticsManager.trackEvent("WebView Page Loaded") {
            // The URL is sent unchanged, including any query string.
            put("url", AnalyticsEvent.Param.StringParam(url))
        }
    }

    /**
     * Track WebView page errors.
     */
    fun trackPageError(url: String, description: String) {
        analyticsManager.trackEvent("WebView Page Error") {
            // Both values go as separate string parameters on one event.
            put("url", AnalyticsEvent.Param.StringParam(url))
            put("description", AnalyticsEvent.Param.StringParam(description))
        }
    }

    /**
     * Track WhatsApp link opened from WebView.
     */
    fun trackWhatsAppOpened(phoneNumber: String) {
        analyticsManager.trackEvent("WebView Open WhatsApp") {
            // The phone number is sent to analytics as given, with no formatting.
            put("phone_number", AnalyticsEvent.Param.StringParam(phoneNumber))
        }
    }

    /**
     * Track Google Maps opened from WebView.
     */
    fun trackGoogleMapsOpened(latitude: Double, longitude: Double) {
        analyticsManager.trackEvent("WebView Open GMaps") {
            // Coordinates are sent as numeric parameters, not strings.
            put("latitude", AnalyticsEvent.Param.DoubleParam(latitude))
            put("longitude", AnalyticsEvent.Param.DoubleParam(longitude))
        }
    }

    /**
     * Track navigation to Detail Group from WebView.
     */
    fun trackDetailGroupOpened(groupId: Int) {
        analyticsManager.trackEvent("WebView Open Detail Group") {
            // The group id is sent as an integer parameter under the snake_case key group_id.
            put("group_id", AnalyticsEvent.Param.IntParam(groupId))
        }
    }

    /**
     * Track navigation to Mitra Detail from WebView.
     */
    fun trackMitraDetailNavigation(url: String) {
        analyticsManager.trackEvent("WebView Navigate to Mitra Detail") {
            put("url", AnalyticsEvent.Param.StringParam(url))
        }
    }

    companion object
}
