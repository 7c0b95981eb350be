package com.elnera.superapp.data.remote.response

import com.elnera.superapppublic.domain.model.UserDomain
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only latitude and longitude are nullable; the other thirteen fields are typed as always present,
 * so building an instance needs a value for each.
 */
@Instrumented
data class UserResponse(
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
    val createdAt: String,
) {

    /**
     * Converts the API shape to the domain model, field by field under the same names.
     */
    fun toDomainModel(): UserDomain {
        // Latitude and longitude stay nullable and pass through unchanged.
        return UserDomain(
            id = id,
            employeeId = employeeId,
            username = username,
            fullname = fullname,
            picUrl = picUrl,
            branchId = branchId,
            branchName = branchName,
            regionId = regionId,
            regionName = regionName,
            latitude = latitude,
            longitude = longitude,
            role = role,
            areaId = areaId,
            areaName = areaName,
            createdAt = createdAt,
        )
    }

    companion object{

        // Shared sample instance filled with placeholder values
        val dummy: UserResponse = UserResponse(
                id=8106,
                employeeId="tristique",
                username="Ana Fry",
                fullname="Rae Morin",
                picUrl="https://www.google.com/#q=turpis",
                branchId=9270,
                branchName="Christian Cannon",
                regionId=9540,
                regionName="Charmaine Mills",
                latitude=null,
                longitude=null,
                role="cubilia",
                areaId=123,
                areaName="Eugene Leonard",
                createdAt="conclusionemque"
            )
    }
}
