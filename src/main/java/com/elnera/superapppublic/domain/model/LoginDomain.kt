/*
 * Holds one signed-in user's session as a Parcelable value: the token, identity and picture,
 * branch, region, area and island placement, role, fingerprint flag and password expiry. The two
 * nullable fields are the only optional ones.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.elnera.common.connection.model.LocationData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginDomain(
    val token: String,
    val id: Int,
    val employeeId: String,
    val username: String,
    val fullname: String,
    val picUrl: String,
    val branchId: Int,
    val branchName: String,
    val regionId: Int,
    val regionName: String,
    val branchLocation: LocationData,
    val role: String,
    val hasFingerprint: Boolean,
    val areaName: String,
    val createdAt: String,
    val passwordExpiryDate: String?,
    val islandName: String?
) : Parcelable {
    // Empty on purpose instead of the generated listing of all fields.
    override fun toString(): String = ""

    companion object {
        /**
         * A custom getter builds a new instance on each read, so callers never share one object;
         * passwordExpiryDate is set to an empty string, not null.
         */
        val dummy: LoginDomain
            get() =
                LoginDomain(
                    "392890381203", 123, "12345", "userBP", "BP User",
                    "", 1, "Branch Dummy", 23, "Region Dummy",
                    LocationData(0.0, 0.0, null), "FO", false, "Area Dummy",
                    "", "", "Island Dummy",
                )
    }
}
