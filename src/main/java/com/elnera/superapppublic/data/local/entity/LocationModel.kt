/*
 * Holds a versioned set of region lists (countries, provinces, cities, districts and
 * sub-districts), each nullable and null unless filled.
 */
package com.elnera.superapppublic.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LocationModel(
    var version: String? = null,
    var provinces: List<Province>? = null,
    var cities: List<City>? = null,
    var districts: List<District>? = null,
    var subDistricts: List<SubDistrict>? = null,
    var countries: List<Country>? = null
)
