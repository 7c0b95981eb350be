package com.elnera.analytics.analyticsManager

import android.location.Location
import com.elnera.analytics.helper.AnalyticsEvent
import com.elnera.analytics.model.AnalyticsProduct

/**
 * CollectiveAnalyticsManagerImpl forwards every method here to each backend in turn, so every
 * method added needs a fan-out there too.
 */
interface AnalyticsManager {

    /**
     * Track a custom event with optional parameters.
     *
     * @param name     Event name
     * @param params   Lambda to define a set of parameters
     */
    fun trackEvent(
        name: String,
        params: AnalyticsEvent.() -> Unit = {}
    )

    /**
     * Track purchase transaction
     *
     * @param transactionId String
     * @param product AnalyticsProduct
     */
    fun trackProduct(
        transactionId: String,
        product: AnalyticsProduct
    )

    /**
     * Track basic param with general type
     * @param name param name
     * @param param AnalyticsEvent.Param
     */
    fun trackParam(
        name: String,
        param: AnalyticsEvent.Param?
    )

    /**
     * Sets user profile values.
     */
    fun setUserProfile(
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
    )

    /**
     * @param params properties added to every tracked event.
     */
    fun addSuperProperties(params: Map<String, AnalyticsEvent.Param>)

    /**
     * clean flags and stuffs
     */
    fun reset()

    /**
     * Drops everything given to addSuperProperties. In ClevertapAnalyticsManagerImpl this is also
     * all that reset does.
     */
    fun clearSuperProperties()
}
