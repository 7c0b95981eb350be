/*
 * Retrofit endpoints that fetch versioned static JSON files: a location dataset per island and a
 * bank list. The arguments fill the path placeholders, so island "a" and version "3" request
 * csr/location_a-3.json.
 */
package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface DownloadApiPublic {
    @GET("csr/location_{island}-{version}.json")
    suspend fun getLocation(
        @Path(value = "island") island: String,
        @Path(value = "version") version: String,
    ): LocationModel

    @GET("csr/banks-{version}.json")
    suspend fun getBanks(
        @Path(value = "version") version: String
    ): MultiBankResponse

    companion object
}
