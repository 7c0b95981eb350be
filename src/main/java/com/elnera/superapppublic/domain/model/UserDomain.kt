/*
 * Immutable user profile carrying identity, branch, region, area and role fields, where only
 * latitude and longitude may be null; the companion supplies a fixed sample instance with
 * placeholder values.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UserDomain(
    val id: Int,
    val employeeId: String,
    val username: String,
    val fullname: String,
    val picUrl: String,
    val branchId: Int,
    val branchName: String,
    val regionId: Int,
    val regionName: String,
    val latitude: Double?,
    val longitude: Double?,
    val role: String,
    val areaId: Int,
    val areaName: String,
    val createdAt: String
){
    companion object {
        /**
         * Defined as a getter rather than a stored value, so every access builds a new instance
         * with equal fields; its coordinates are 0.0 rather than null.
         */
        val dummy
            get() = UserDomain(
                id = 1234,
                employeeId = "12345",
                username = "DummyUser",
                fullname = "Dummy User",
                picUrl = "",
                branchId = 123,
                branchName = "Branch Dummy",
                regionId = 12,
                regionName = "Region Dummy",
                latitude = 0.0,
                longitude = 0.0,
                role = "FO",
                areaId = 123,
                areaName = "AREA DUMMY",
                createdAt = ""
            )
    }
}
