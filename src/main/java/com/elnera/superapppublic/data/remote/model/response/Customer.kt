/*
 * Describes one remote customer: identity, address, business and home GeoTags, three photo strings
 * and updatedAt, all declared non-null.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Customer(
    val customerNumber: String,
    val name: String,
    val legalId: String,
    val address: String,
    val geoTagBusiness: GeoTag,
    val geoTagHome: GeoTag,
    val photoHome: String,
    val photoPerson: String,
    val photoPersonBuss: String,
    val updatedAt: String
)
