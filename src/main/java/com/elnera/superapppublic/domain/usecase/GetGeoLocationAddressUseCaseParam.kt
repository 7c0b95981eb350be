/*
 * Bundles a latitude and a longitude as two required doubles.
 */
package com.elnera.superapppublic.domain.usecase

data class GetGeoLocationAddressUseCaseParam(
    val latitude: Double,
    val longitude: Double
)
