/*
 * Sends analytics to CleverTap: events go through pushEvent, purchases through pushChargedEvent,
 * and single params and user profiles through pushProfile. Every SDK call goes through a nullable
 * CleverTapAPI, so when it is null nothing is sent, though local work still runs. Super properties
 * are held in a mutable map, merged into each event in sendEvent after the event's own params, and
 * emptied by reset or clearSuperProperties. The merged map is handed to the network state
 * collector just before it is pushed.
 */
package com.elnera.analytics.analyticsManager

import android.location.Location
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.model.AnalyticsProduct
import com.elnera.analytics.networkstate.NetworkStateCollector
import com.clevertap.android.sdk.CleverTapAPI

class ClevertapAnalyticsManagerImpl(
    private val cleverTapApi: CleverTapAPI?,
    private val networkStateCollector: NetworkStateCollector
) : AnalyticsManager {

    /**
     * Keyed by property name; addSuperProperties overwrites existing keys, and entries persist
     * across every event until reset or clearSuperProperties.
     */
    private val superProperties = mutableMapOf<String, AnalyticsEvent.Param>()

    companion object {
        const val USERNAME = "username"
        const val BRANCH_NAME = "branch_name"
        const val BRANCH_ID = "branch_id"
        const val AREA_NAME = "area_name"
        const val REGION_NAME = "region_name"
        const val APP_VERSION = "app_version"
        const val OS_VERSION = "os_version"
        const val TIMEZONE = "timezone"
        const val AGENT_ID = "agent_id"
        const val AGENT_NAME = "agent_name"
        const val ROLE_NAME = "role_name"
        const val REGION_ID = "region_id"
        const val EMPLOYEE_ID = "employee_id"
        const val ISLAND_NAME = "island_name"
        const val LATITUDE = "latitude"
        const val LONGTITUDE = "longitude"
        const val DEVICE_ID = "device_id"

        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val CATEGORY = "category"
    }

    /**
     * Unwraps each Param subtype to the raw value the SDK maps take; string arrays are flattened
     * to one comma-joined string, so [a, b] becomes "a,b". The when has no else branch, so any new
     * Param subtype needs a branch here.
     */
    private fun paramValue(param: AnalyticsEvent.Param) = when (param) {
        is AnalyticsEvent.Param.BooleanParam -> param.value
        is AnalyticsEvent.Param.DateParam -> param.value
        is AnalyticsEvent.Param.DoubleParam -> param.value
        is AnalyticsEvent.Param.IntParam -> param.value
        is AnalyticsEvent.Param.StringArrayParam -> param.value.joinToString(",")
        is AnalyticsEvent.Param.StringParam -> param.value
        is AnalyticsEvent.Param.LongParam -> param.value
    }

    override fun trackEvent(
        name: String,
        params: AnalyticsEvent.() -> Unit
    ) {
        // Runs the caller's lambda on a fresh event before sending; super properties are added
        // later in sendEvent, not here.
        val event = AnalyticsEvent(name)
        params.invoke(event)
        sendEvent(event)
    }

    override fun trackProduct(
        transactionId: String,
        product: AnalyticsProduct
    ) {
        // Both Amount and the item's price carry product.price, since each charge holds exactly
        // one product; currency is fixed to IDR whatever the product.
        val chargeDetails = hashMapOf<String, Any>(
            "Amount" to product.price,
            "transaction_id" to transactionId,
            "currency" to "IDR"
        )
        val products = arrayListOf<HashMap<String, Any>>(
            hashMapOf(
                ITEM_ID to product.productId,
                ITEM_NAME to product.productName,
                PRICE to product.price,
                CATEGORY to product.category
            )
        )
        cleverTapApi?.pushChargedEvent(chargeDetails, products)
    }

    override fun trackParam(name: String, param: AnalyticsEvent.Param?) {
            // A null param still sends the name, mapped to a null value, rather than skipping the
            // profile update.
            cleverTapApi?.pushProfile(
                mapOf(
                name to param?.let { paramValue(it) }
            )
            )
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
        // Identity and Name are repeated in the pushProfile map below.
        cleverTapApi?.onUserLogin(mapOf(
            "Identity" to username,
            "Name" to agentName,
        ))
        cleverTapApi?.setLocation(location)
        // Null arguments stay in the map, so their keys are sent with null values; latitude and
        // longitude are null when location is null.
        cleverTapApi?.pushProfile(
            mapOf(
                USERNAME to username,
                BRANCH_NAME to branchName,
                BRANCH_ID to branchId,
                AREA_NAME to areaName,
                REGION_NAME to regionName,
                APP_VERSION to appVersion,
                OS_VERSION to osVersion,
                TIMEZONE to timezone,
                AGENT_ID to agentId,
                AGENT_NAME to agentName,
                EMPLOYEE_ID to employeeId,
                ROLE_NAME to roleName,
                REGION_ID to regionId,
                ISLAND_NAME to islandName,
                LATITUDE to location?.latitude,
                LONGTITUDE to location?.longitude,
                DEVICE_ID to deviceId,
                "Identity" to username,
                "Name" to agentName,
            )
        )
    }

    override fun addSuperProperties(params: Map<String, AnalyticsEvent.Param>) {
        superProperties.putAll(params)
    }

    /**
     * Only clears super properties; nothing already pushed to CleverTap, such as the user profile
     * or login, is undone here.
     */
    override fun reset() {
        clearSuperProperties()
    }

    override fun clearSuperProperties() {
        superProperties.clear()
    }

    fun sendEvent(event: AnalyticsEvent) {
       val data = event.mapValues { param ->
            paramValue(param.value)
        }
        // Event params go in first and super properties second, so a shared key takes the super
        // property's value: event screen=A with super property screen=B sends screen=B.
        val properties = mutableMapOf<String, Any?>().apply { putAll(data) }.apply { putAll(superProperties.mapValues { paramValue(it.value) }) }
        // response is the same map as properties. The collector receives it last, just before pushEvent.
        val response = properties
            .apply { networkStateCollector.addNetworkProperties(this) }
        // The event name becomes the CleverTap event name; with a null API nothing is pushed,
        // though the collector above has already run.
        cleverTapApi?.pushEvent(event.name, response)
    }
}
