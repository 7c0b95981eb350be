package com.elnera.superapp.ui.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.elnera.superapp.data.web.GroupNavigationData
import com.elnera.superapp.data.web.LocationData
import com.elnera.superapp.data.web.MitraDetailNavigationData
import com.elnera.superapp.data.web.ToolbarConfig
import com.elnera.superapp.data.web.WhatsAppData
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference
import org.json.JSONObject
import timber.log.Timber

/**
 * JavaScript bridge interface for communication between WebView and native Android code.
 * 
 * This class provides methods that can be called from JavaScript within the WebView
 * using the @JavascriptInterface annotation.
 */
@Instrumented
class NativeBridge(
    webView: WebView,
    private val appVersionCode: Int,
    private val onTokenRefreshRequested: () -> Unit,
    private val toolbarConfigListener: ((ToolbarConfig) -> Unit)?,
    private val locationListener: ((LocationData) -> Unit)?,
    private val whatsAppListener: ((WhatsAppData) -> Unit)?,
    private val groupNavigationListener: ((GroupNavigationData) -> Unit)?,
    private val mitraDetailListener: ((MitraDetailNavigationData) -> Unit)?
) {
    
    /**
     * Held weakly so the bridge does not keep the WebView alive; once it is collected, pushToken
     * and pushTokenRefreshError do nothing.
     */
    private val webViewRef: WeakReference<WebView> = WeakReference(webView)
    
    private val handler: Handler = Handler(Looper.getMainLooper())
    
    /**
     * Gets the current app version code.
     * Called from JavaScript.
     * 
     * @return Version code as integer
     */
    @JavascriptInterface
    fun getAppVersionCode(): Int {
        // Returned directly on the JavaScript thread without posting, because the value is a
        // constructor val that never changes.
        return appVersionCode
    }
    
    /**
     * Configures the native toolbar.
     * Called from JavaScript to set toolbar title and back button visibility.
     * 
     * @param configJson JSON string with toolbar configuration:
     *                   { "title": "Page Title", "showBackButton": true }
     */
    @JavascriptInterface
    fun configureToolbar(configJson: String) {
        try {
            // Parsing runs on the calling thread and only the finished config is posted; any parse
            // failure is caught below and the listener is not called.
            val json = JSONObject(configJson)
            // A missing title gives an empty title, and a missing showBackButton shows the back
            // button.
            val title = json.optString("title", "")
            val showBackButton = json.optBoolean("showBackButton", true)
            
            val config = ToolbarConfig(title, showBackButton)
            handler.post {
                toolbarConfigListener?.invoke(config)
            }
        } catch (e: Exception) {
            // Invalid JSON from JavaScript is logged, not rethrown
            Timber.e(e, "Failed to parse toolbar config: ${e.message}")
        }
    }
    
    /**
     * Requests a fresh token from the native side.
     * Called from JavaScript.
     */
    @JavascriptInterface
    fun requestNewToken() {
        handler.post {
            // Posted so the refresh callback always runs on the main thread, never on the
            // JavaScript thread.
            onTokenRefreshRequested()
        }
    }
    
    /**
     * Pushes a new token to the WebView.
     * 
     * @param token The new token
     */
    fun pushToken(token: String) {
        handler.post {
            val webView = webViewRef.get()
            if (webView != null) {
                // quote wraps the token in double quotes and escapes quotes, backslashes and
                // control characters, so it reaches the script as one string literal.
                val escapedToken = JSONObject.quote(token)
                // The typeof guard means a page without window.onTokenRefreshed raises no
                // ReferenceError; the token is simply dropped.
                webView.evaluateJavascript(
                    "if(typeof window.onTokenRefreshed === 'function'){window.onTokenRefreshed($escapedToken);}",
                    null
                )
            }
        }
    }
    
    /**
     * Notifies JavaScript that token refresh has failed.
     * 
     * @param errorMessage A description of why the refresh failed
     */
    fun pushTokenRefreshError(errorMessage: String) {
        handler.post {
            val webView = webViewRef.get()
            if (webView != null) {
                // Quoted the same way as the token, so the message arrives as one string argument.
                val escapedMessage = JSONObject.quote(errorMessage)
                webView.evaluateJavascript(
                    "if(typeof window.onTokenRefreshFailed === 'function'){window.onTokenRefreshFailed($escapedMessage);}",
                    null
                )
            }
        }
    }
    
    /**
     * Removes all pending posted callbacks.
     */
    fun clearCallbacks() {
        // A null token removes every pending runnable on this handler, so queued listener calls
        // and token pushes not yet run are lost.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Navigates to Mitra Detail page.
     * Called from JavaScript to navigate to native Mitra Detail screen.
     * 
     * @param urlJson JSON string containing navigation data:
     *                { "url": "..." }
     * 
     * The listener is only called when JSON parsing succeeds.
     */
    @JavascriptInterface
    fun navigate(urlJson: String) {
        try {
            val json = JSONObject(urlJson)
            // getString throws when "url" is absent, so no navigation happens without it.
            val url = json.getString("url")
            
            val navData = MitraDetailNavigationData(url = url)
            handler.post {
                mitraDetailListener?.invoke(navData)
            }
        } catch (e: Exception) {
            // Invalid JSON from JavaScript is logged, not rethrown
            Timber.e(e, "Failed to parse Mitra Detail navigation data: ${e.message}")
        }
    }
    
    /**
     * Navigates to Detail Group page.
     * Called from JavaScript to navigate to native Detail Group screen.
     * 
     * @param groupJson JSON string containing group data:
     *                  { "groupId": 123 }
     */
    @JavascriptInterface
    fun openDetailGroup(groupJson: String) {
        try {
            val json = JSONObject(groupJson)
            // getInt throws when groupId is absent or not numeric, and the listener is then
            // skipped.
            val groupId = json.getInt("groupId")
            
            val groupData = GroupNavigationData(groupId = groupId)
            handler.post {
                groupNavigationListener?.invoke(groupData)
            }
        } catch (e: Exception) {
            // Invalid JSON from JavaScript is logged, not rethrown
            Timber.e(e, "Failed to parse group data: ${e.message}")
        }
    }
    
    /**
     * Opens Google Maps with the specified location.
     * Called from JavaScript to open a location in Google Maps.
     * 
     * @param locationJson JSON string with location coordinates:
     *                     { "latitude": -6.1, "longitude": 106.1 }
     */
    @JavascriptInterface
    fun openGoogleMaps(locationJson: String) {
        try {
            val json = JSONObject(locationJson)
            // Both coordinates are required; if either is missing or not numeric, no location is
            // sent.
            val latitude = json.getDouble("latitude")
            val longitude = json.getDouble("longitude")
            
            val locationData = LocationData(latitude = latitude, longitude = longitude)
            handler.post {
                locationListener?.invoke(locationData)
            }
        } catch (e: Exception) {
            // Invalid JSON from JavaScript is logged, not rethrown
            Timber.e(e, "Failed to parse location data: ${e.message}")
        }
    }
    
    /**
     * Opens WhatsApp with the specified phone number.
     * Called from JavaScript to open WhatsApp chat.
     * 
     * @param whatsappJson JSON string with phone number:
     *                     { "phoneNumber": "..." }
     */
    @JavascriptInterface
    fun openWhatsApp(whatsappJson: String) {
        try {
            val json = JSONObject(whatsappJson)
            // A missing phoneNumber throws here, so the listener never gets an empty number.
            val phoneNumber = json.getString("phoneNumber")
            
            val whatsappData = WhatsAppData(phoneNumber = phoneNumber)
            handler.post {
                whatsAppListener?.invoke(whatsappData)
            }
        } catch (e: Exception) {
            // Invalid JSON from JavaScript is logged, not rethrown
            Timber.e(e, "Failed to parse WhatsApp data: ${e.message}")
        }
    }

    companion object
}
