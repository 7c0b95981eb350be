/*
 * Sends analytics to Firebase Analytics through AnalyticsManager: events, a purchase, single user
 * properties, a user profile and default event parameters. toBundle turns typed
 * AnalyticsEvent.Param values into Bundle entries under names cleaned by firebaseName, and both
 * sendEvent and addSuperProperties use it. trackEvent lets the caller fill a new event, and
 * sendEvent then passes it to the NetworkStateCollector before logging it. User property names are
 * used as given, without firebaseName.
 */
package com.elnera.analytics.analyticsManager

import android.location.Location
import android.os.Bundle
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.model.AnalyticsProduct
import com.elnera.analytics.networkstate.NetworkStateCollector
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import java.text.SimpleDateFormat

internal class FirebaseAnalyticsManagerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val networkStateCollector: NetworkStateCollector,
): AnalyticsManager {
    /**
     * Each entry becomes one Bundle entry, typed by its Param subclass; names that clean to the
     * same key, such as "a b" and "a-b" (both "a_b"), share one entry, and the one put last in map
     * iteration order wins.
     */
    private fun toBundle(map: Map<String, AnalyticsEvent.Param>): Bundle {
        return Bundle().apply {
            map.forEach { (name, value) ->
                val key = firebaseName(name)
                when (value) {
                    is AnalyticsEvent.Param.StringArrayParam -> putStringArray(key, value.value)
                    is AnalyticsEvent.Param.BooleanParam -> putBoolean(key, value.value)
                    is AnalyticsEvent.Param.DateParam -> putSerializable(key, value.value)
                    is AnalyticsEvent.Param.DoubleParam -> putDouble(key, value.value)
                    is AnalyticsEvent.Param.IntParam -> putInt(key, value.value)
                    is AnalyticsEvent.Param.LongParam -> putLong(key, value.value)
                    is AnalyticsEvent.Param.StringParam -> putString(key, value.value)
                }
            }
        }
    }

    /**
     * Firebase stores no event or parameter whose name holds other than letters, digits and
     * underscores, or is over 40 long: "Login Status" is sent as "Login_Status", as NewRelic's
     * sanitizeEventName sends it.
     */
    private fun firebaseName(name: String) = name.trim().replace(Regex("[^A-Za-z0-9_]+"), "_").take(40)

    /**
     * The block runs before sendEvent, so every parameter it adds is sent; network properties are
     * added only afterwards, inside sendEvent.
     */
    override fun trackEvent(name: String, block: (AnalyticsEvent) -> Unit) {
        sendEvent(AnalyticsEvent(name).also {
            block(it)
        })
    }

    override fun trackProduct(
        transactionId: String,
        product: AnalyticsProduct
    ) {
        val item = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, product.productName)
            putDouble(FirebaseAnalytics.Param.PRICE, product.price)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.category)
        }
        // The quantity is set only on this copy of the item bundle, and the copy is the one sent.
        val items = arrayOf(Bundle(item).apply {
            putLong(FirebaseAnalytics.Param.QUANTITY, 1L)
        })
        // This is logged directly rather than through sendEvent, so the purchase gets no network
        // properties. The currency is always IDR, and the value equals the unit price, which
        // matches the quantity of 1.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
            param(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            param(FirebaseAnalytics.Param.CURRENCY, "IDR")
            param(FirebaseAnalytics.Param.VALUE, product.price)
            param(FirebaseAnalytics.Param.ITEMS, items)
        }
    }

    override fun trackParam(name: String, value: AnalyticsEvent.Param?) {
        // Each Param is turned into a string. Dates use the default locale and time zone with an
        // unpadded month, so month 3 shows as "3". String arrays are joined with ", ", so ["a",
        // "b"] becomes "a, b".
        firebaseAnalytics.setUserProperty(name, when (value) {
            is AnalyticsEvent.Param.BooleanParam -> value.value.toString()
            is AnalyticsEvent.Param.DateParam -> SimpleDateFormat("dd.M.yyyy HH:mm:ss").format(value.value)
            is AnalyticsEvent.Param.DoubleParam -> value.value.toString()
            is AnalyticsEvent.Param.IntParam -> value.value.toString()
            is AnalyticsEvent.Param.StringArrayParam -> value.value.joinToString()
            is AnalyticsEvent.Param.StringParam -> value.value
            is AnalyticsEvent.Param.LongParam -> value.value.toString()
            // A null value reaches setUserProperty as null, which Firebase takes as removing that
            // property.
            null -> null
        })
    }

    override fun setUserProfile(
        username: String?,
        branchName: String?,
        branchId: Int?,
        areaName: String?,
        regionName: String?,
        appVersion: String?,
        osVersion: String?,
        timezone: String?,
        agentId: Int?,
        agentName: String?,
        roleName: String?,
        regionId: Int?,
        employeeId: String?,
        islandName: String?,
        location: Location?,
        deviceId: String?
    ) {
        // Every property is set even when its argument is null, so a null argument removes any
        // earlier value. A null location clears both latitude and longitude.
        firebaseAnalytics.setUserProperty("username", username)
        firebaseAnalytics.setUserProperty("branch_name", branchName)
        firebaseAnalytics.setUserProperty("branch_id", branchId?.toString())
        firebaseAnalytics.setUserProperty("area_name", areaName)
        firebaseAnalytics.setUserProperty("region_name", regionName)
        firebaseAnalytics.setUserProperty("app_version", appVersion)
        firebaseAnalytics.setUserProperty("os_version", osVersion)
        firebaseAnalytics.setUserProperty("timezone", timezone)
        firebaseAnalytics.setUserProperty("agent_name", agentName)
        firebaseAnalytics.setUserProperty("agent_id", agentId?.toString())
        firebaseAnalytics.setUserProperty("role_name", roleName)
        firebaseAnalytics.setUserProperty("region_id", regionId?.toString())
        firebaseAnalytics.setUserProperty("employee_id", employeeId)
        firebaseAnalytics.setUserProperty("island_name", islandName)
        firebaseAnalytics.setUserProperty("latitude", location?.latitude?.toString())
        firebaseAnalytics.setUserProperty("longitude", location?.longitude?.toString())
        firebaseAnalytics.setUserProperty("device_id", deviceId)
    }

    override fun addSuperProperties(map: Map<String, AnalyticsEvent.Param>) {
        firebaseAnalytics.setDefaultEventParameters(toBundle(map))
    }

    override fun reset() {
        // Nulling every field clears each profile property; default event parameters stay until
        // clearSuperProperties.
        setUserProfile(
            username = null,
            branchName = null,
            branchId = null,
            areaName = null,
            regionName = null,
            appVersion = null,
            osVersion = null,
            timezone = null,
            agentId = null,
            agentName = null,
            roleName = null,
            regionId = null,
            employeeId = null,
            islandName = null,
            location = null,
            deviceId = null
        )
    }

    override fun clearSuperProperties() {
        firebaseAnalytics.setDefaultEventParameters(null)
    }

    fun sendEvent(event: AnalyticsEvent) {
        networkStateCollector.addNetworkProperties(event)
        // Names are cleaned by firebaseName, so " Page-View (Home) " is logged as
        // "Page_View_Home_".
        firebaseAnalytics.logEvent(firebaseName(event.name), toBundle(event))
    }
}
