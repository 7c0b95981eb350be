/*
 * Room entity for the signed-in user's profile and session token, with two factories that build it
 * from a Keycloak domain model or a login domain model. The raw role string is turned into a
 * UserRoleType through a delegated property. Extension functions and eligibility checks branch on
 * that type to decide feature access and to build display labels pairing a role name with the
 * matching branch, area or region name.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.superapppublic.data.local.entity.UserRoleType.AM
import com.elnera.superapppublic.data.local.entity.UserRoleType.BM
import com.elnera.superapppublic.data.local.entity.UserRoleType.BP
import com.elnera.superapppublic.data.local.entity.UserRoleType.RM
import com.elnera.superapppublic.data.local.entity.UserRoleType.SPV
import com.elnera.superapppublic.domain.model.LoginDomain
import com.elnera.superapppublic.domain.model.UserDomain
import java.io.Serializable
import java.util.Locale

@Entity
data class User(
    @PrimaryKey
    var id: Int? = null,
    var token: String? = null,
    var employeeId: String? = null,
    var username: String? = null,
    var fullname: String? = null,
    var picUrl: String? = null,
    var branchId: Int? = null,
    var branchName: String? = null,
    var regionId: Int? = null,
    var regionName: String? = null,
    var branchLocation: LocationData? = null,
    var role: String? = null,
    var hasFingerprint: Boolean? = null,
    var areaName: String? = null,
    var createdAt: String? = null,
    var passwordExpiryDate: String? = null,
    var islandName: String? = null,
    var areaId: Int? = null
) : Serializable {
    companion object {
        fun fromKeycloakDomain(domain: UserDomain?): User {
            domain?.let {
                return User(
                    id = it.id,
                    token = null,
                    employeeId = it.employeeId,
                    username = it.username,
                    fullname = it.fullname,
                    picUrl = it.picUrl,
                    branchId = it.branchId,
                    branchName = it.branchName,
                    regionId = it.regionId,
                    regionName = it.regionName,
                    branchLocation = LocationData(
                        latitude = it.latitude.toDoubleOrZero(),
                        longitude = it.longitude.toDoubleOrZero()
                    ),
                    role = it.role,
                    hasFingerprint = false,
                    areaName = it.areaName,
                    createdAt = it.createdAt,
                    passwordExpiryDate = "",
                    islandName = "",
                    areaId = it.areaId
                )
            } ?: return User()
        }

        /**
         * Unlike the Keycloak path, this keeps the token, fingerprint flag, password expiry,
         * island and branch location from login. It leaves areaId null.
         */
        fun fromLoginDomain(domain: LoginDomain?): User {
            domain?.let {
                return User(
                    id = it.id,
                    token = it.token,
                    employeeId = it.employeeId,
                    username = it.username,
                    fullname = it.fullname,
                    picUrl = it.picUrl,
                    branchId = it.branchId,
                    branchName = it.branchName,
                    regionId = it.regionId,
                    regionName = it.regionName,
                    branchLocation = it.branchLocation,
                    role = it.role,
                    hasFingerprint = it.hasFingerprint,
                    areaName = it.areaName,
                    createdAt = it.createdAt,
                    passwordExpiryDate = it.passwordExpiryDate,
                    islandName = it.islandName
                )
            } ?: return User()
        }
    }
}

/**
 * The when blocks below have no else branch, so they compile only while UserRoleType's subtypes
 * are exactly BM, AM, BP, RM and SPV; adding a subtype needs new branches there.
 */
val User.roleType: UserRoleType by UserRoleTypeDelegate()

/**
 * True only for BP, BM and AM; a null type is not in the list and gives false.
 */
fun isEligibleCashHandling(type: UserRoleType?): Boolean {
    return type in listOf(BP, BM, AM)
}

/**
 * True only for BM, AM and RM; null gives false.
 */
fun isEligibleChangeRequest(type: UserRoleType?): Boolean {
    return type in listOf(BM, AM, RM)
}


/**
 * Returns a short role code and a location name. AM pairs with areaName, RM with regionName, and
 * every other role with branchName. A null name becomes empty, e.g. an RM with no regionName gives
 * ("RM", "").
 */
fun User.parsedUserLabel(): Pair<String, String> {
    return when (roleType) {
        is BM -> "BM" to branchName.orEmpty()
        is AM -> "AM" to areaName.orEmpty()
        is BP -> "BP" to branchName.orEmpty()
        is RM -> "RM" to regionName.orEmpty()
        is SPV -> "SPV" to branchName.orEmpty()
    }
}

/**
 * Same location pairing as parsedUserLabel, but with full role titles in place of the codes.
 */
fun User.parsedUserLabelFull(): Pair<String, String> {
    return when (roleType) {
        is BM -> "Branch Manager" to branchName.orEmpty()
        is AM -> "Area Manager" to areaName.orEmpty()
        is BP -> "Business Partner" to branchName.orEmpty()
        is RM -> "Regional Manager" to regionName.orEmpty()
        is SPV -> "Supervisor" to branchName.orEmpty()
    }
}

/**
 * Input is lowercased first, so "Branch Manager" becomes "branch manager" and maps to BM. "fo"
 * maps to BP and "teller" to SPV. Any unrecognized string, including an empty one, falls back to
 * BP.
 */
internal fun getUserRoleType(role: String): UserRoleType {
    return when (role.lowercase(Locale.getDefault())) {
        "bm", "branch manager" -> BM
        "am", "area manager" -> AM
        "rm", "regional manager" -> RM
        "bp", "fo" -> BP
        "spv", "teller" -> SPV
        else -> BP
    }
}
