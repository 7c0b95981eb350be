/*
 * Sends the same analytics calls to New Relic as custom events and attributes, and logs each
 * failure with Timber instead of throwing. sendEvent turns an AnalyticsEvent into an attribute map
 * with toAttributeValue, adds the in-memory super properties and records it under a name cleaned
 * by sanitizeEventName. Profile fields and single params become attributes set through
 * NewRelic.setAttribute, while trackProduct records its own flat Purchase event.
 * addSuperProperties and clearSuperProperties only change the local map.
 */
package com.elnera.analytics.analyticsManager

import android.location.Location
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.model.AnalyticsProduct
import com.newrelic.agent.android.NewRelic
import timber.log.Timber

internal class NewRelicAnalyticsManagerImpl: AnalyticsManager {

    // Properties added to every recorded event
    private val userProperties = mutableMapOf<String, AnalyticsEvent.Param>()

    // Replace spaces and special characters in the event name for New Relic
    private fun sanitizeEventName(name: String): String {
        // Each listed character is replaced on its own, with no collapsing and no length limit.
        // Brackets are dropped and the rest become underscores, so "Open (Home) Page" gives
        // "Open_Home_Page" and "a--b" gives "a__b". Characters not listed pass through.
        return name.replace(" ", "_")
            .replace("-", "_")
            .replace(".", "_")
            .replace("(", "")
            .replace(")", "")
            .replace("[", "")
            .replace("]", "")
            .replace("{", "")
            .replace("}", "")
            .replace("/", "_")
            .replace("\\", "_")
            .replace("@", "_")
            .replace("#", "_")
            .replace("\$", "_")
            .replace("%", "_")
            .replace("^", "_")
            .replace("&", "_")
            .replace("*", "_")
            .replace("+", "_")
            .replace("=", "_")
            .replace("|", "_")
            .replace("?", "_")
            .replace("!", "_")
            .replace("~", "_")
            .replace("`", "_")
            .replace("\"", "_")
            .replace("'", "_")
            .replace(";", "_")
            .replace(":", "_")
            .replace(",", "_")
            .replace("<", "_")
            .replace(">", "_")
    }

    /**
     * Values keep their own type except string arrays, which are joined with "," and no space, so
     * ["a", "b"] becomes "a,b".
     */
    private fun toAttributeValue(param: AnalyticsEvent.Param): Any? {
        return when (param) {
            is AnalyticsEvent.Param.BooleanParam -> param.value
            is AnalyticsEvent.Param.DateParam -> param.value
            is AnalyticsEvent.Param.DoubleParam -> param.value
            is AnalyticsEvent.Param.IntParam -> param.value
            is AnalyticsEvent.Param.StringArrayParam -> param.value.joinToString(",")
            is AnalyticsEvent.Param.StringParam -> param.value
            is AnalyticsEvent.Param.LongParam -> param.value
        }
    }

    override fun trackEvent(name: String, block: (AnalyticsEvent) -> Unit) {
        sendEvent(AnalyticsEvent(name).also {
            block(it)
        })
    }

    /**
     * This is recorded directly, so super properties are not added; any exception drops the
     * purchase after a log line.
     */
    override fun trackProduct(transactionId: String, product: AnalyticsProduct) {
        try {
            val eventAttributes = mutableMapOf<String, Any?>().apply {
                put("transaction_id", transactionId)
                put("product_id", product.productId)
                put("product_name", product.productName)
                put("price", product.price)
                put("category", product.category)
                put("currency", "IDR")
            }

            NewRelic.recordCustomEvent("Purchase", eventAttributes)

        } catch (e: Exception) {
            Timber.e("Failed to track New Relic purchase: ${e.message}")
        }
    }

    override fun trackParam(name: String, value: AnalyticsEvent.Param?) {
        try {
            // The value is sent as its toString text, so a date does not follow the pattern the
            // Firebase trackParam uses.
            NewRelic.setAttribute(name, value?.let { toAttributeValue(it) }?.toString())
        } catch (e: Exception) {
            Timber.e("Failed to set New Relic user property $name: ${e.message}")
        }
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
        // One try covers every call, so an exception skips the remaining attributes. setUserId
        // runs only for a non-null username, so a null one keeps any earlier user ID while the
        // attributes are still set to null.
        try {
            // Use the username as the New Relic user ID
            username?.let { NewRelic.setUserId(it) }

            // Set all profile attributes as user attributes
            NewRelic.setAttribute("username", username)
            NewRelic.setAttribute("branch_name", branchName)
            NewRelic.setAttribute("branch_id", branchId?.toString())
            NewRelic.setAttribute("area_name", areaName)
            NewRelic.setAttribute("region_name", regionName)
            NewRelic.setAttribute("app_version", appVersion)
            NewRelic.setAttribute("os_version", osVersion)
            NewRelic.setAttribute("timezone", timezone)
            NewRelic.setAttribute("agent_id", agentId?.toString())
            NewRelic.setAttribute("agent_name", agentName)
            NewRelic.setAttribute("role_name", roleName)
            NewRelic.setAttribute("region_id", regionId?.toString())
            NewRelic.setAttribute("employee_id", employeeId)
            NewRelic.setAttribute("island_name", islandName)
            NewRelic.setAttribute("latitude", location?.latitude?.toString())
            NewRelic.setAttribute("longitude", location?.longitude?.toString())
            NewRelic.setAttribute("device_id", deviceId)

            Timber.d("New Relic user properties initialized successfully")

        } catch (e: Exception) {
            Timber.e("Failed to initialize New Relic user properties: ${e.message}")
        }
    }

    override fun addSuperProperties(map: Map<String, AnalyticsEvent.Param>) {
        // Later puts overwrite keys that already exist. The map lives only in memory.
        userProperties.putAll(map)
    }

    override fun reset() {
        // Nothing is cleared: the attributes, the user ID and userProperties all stay.
        try {
            Timber.d("New Relic user properties will persist until app restart")

        } catch (e: Exception) {
            Timber.e("Failed to clear New Relic user properties: ${e.message}")
        }
    }

    override fun clearSuperProperties() {
        // This affects only events sent afterwards; attributes that are already set stay.
        userProperties.clear()
    }

    fun sendEvent(event: AnalyticsEvent) {
        try {
            val eventAttributes = mutableMapOf<String, Any?>()

            // Add event-specific parameters
            event.forEach { (key, value) ->
                eventAttributes[key] = toAttributeValue(value)
            }

            // Add the stored super properties
            val relevantUserProperties = userProperties.mapValues {
                toAttributeValue(it.value)
            }

            // Super properties go in last, so one overrides an event parameter that has the same
            // key.
            eventAttributes.putAll(relevantUserProperties)

            // Only the event name is cleaned by sanitizeEventName; attribute keys are used as
            // given.
            NewRelic.recordCustomEvent(sanitizeEventName(event.name), eventAttributes)

        } catch (e: Exception) {
            // Any exception, including one from conversion, drops the whole event.
            Timber.e("Failed to track New Relic event ${event.name}: ${e.message}")
        }
    }
}
