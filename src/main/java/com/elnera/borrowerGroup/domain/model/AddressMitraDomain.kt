/*
 * Holds home and job locations with photos, plus four address strings.
 */
package com.elnera.borrowerGroup.domain.model

data class AddressMitraDomain(
    val homeLocation: LocationWithPhotoDomain,
    val jobLocation: LocationWithPhotoDomain,
    val addressAccordingKtp: String,
    val addressDifferentKtp: String,
    val homeAddress: String,
    val businessAddress: String,
){
    companion object {
        /**
         * Sample built once when the companion loads, from default locations and fixed text, so
         * every access returns the same instance.
         */
        val dummy = AddressMitraDomain(
            LocationWithPhotoDomain.default(),
            LocationWithPhotoDomain.default(),
            "quaerendum",
            "omnesque",
            "quaerendum",
            "omnesque",
        )
    }
}
