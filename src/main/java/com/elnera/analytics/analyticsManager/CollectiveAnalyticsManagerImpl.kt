/*
 * Fans every AnalyticsManager call out to three managers in a fixed order: Firebase, then
 * CleverTap, then New Relic, as the constructor names them. It keeps no state of its own, and each
 * method forwards its arguments unchanged. Calls run one after another in a plain loop. If one
 * manager throws, the managers after it in the list do not receive that call.
 */
package com.elnera.analytics.analyticsManager

import android.location.Location
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.model.AnalyticsProduct

class CollectiveAnalyticsManagerImpl(
    firebaseAnalyticsManager: AnalyticsManager,
    cleverTapAnalyticsManager: AnalyticsManager,
    newRelicAnalyticsManager: AnalyticsManager
) : AnalyticsManager {

    /**
     * The order of this list sets the delivery order for every method below.
     */
    private val managers = listOf(
        firebaseAnalyticsManager,
        cleverTapAnalyticsManager,
        newRelicAnalyticsManager
    )

    override fun trackEvent(
        name: String,
        params: AnalyticsEvent.() -> Unit
    ) {
        managers.forEach {
            // The same lambda object goes to each manager, and each may run it on its own event,
            // so any side effect inside it can run once per manager.
            it.trackEvent(name, params)
        }
    }

    override fun trackProduct(
        transactionId: String,
        product: AnalyticsProduct
    ) {
        managers.forEach {
            it.trackProduct(transactionId, product)
        }
    }

    override fun trackParam(name: String, param: AnalyticsEvent.Param?) {
        managers.forEach {
            it.trackParam(name, param)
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
        managers.forEach {
            // Named arguments keep the many String and Int parameters of the same type from being
            // swapped when the signature changes.
            it.setUserProfile(
                username = username,
                branchName = branchName,
                branchId = branchId,
                areaName = areaName,
                regionName = regionName,
                appVersion = appVersion,
                osVersion = osVersion,
                timezone = timezone,
                agentId = agentId,
                agentName = agentName,
                roleName = roleName,
                regionId = regionId,
                employeeId = employeeId,
                islandName = islandName,
                location = location,
                deviceId = deviceId
            )
        }
    }

    override fun addSuperProperties(params: Map<String, AnalyticsEvent.Param>) {
        managers.forEach {
            it.addSuperProperties(params)
        }
    }

    override fun reset() {
        managers.forEach {
            // For the CleverTap manager this clears only its super properties.
            it.reset()
        }
    }

    override fun clearSuperProperties() {
        managers.forEach {
            it.clearSuperProperties()
        }
    }
}
