package com.elnera.superapppublic.data.local.entity

import com.elnera.superapppublic.data.local.entity.UserRoleType.AM
import com.elnera.superapppublic.data.local.entity.UserRoleType.BM
import com.elnera.superapppublic.data.local.entity.UserRoleType.BP
import com.elnera.superapppublic.data.local.entity.UserRoleType.RM
import com.elnera.superapppublic.data.local.entity.UserRoleType.SPV
import java.util.Locale

/**
 * Recomputed from role on every read, since the delegate stores nothing.
 */
val User.roleType: UserRoleType by UserRoleTypeDelegate()

/**
 * A null type is never eligible, as neither list contains null.
 */
fun isEligibleCashHandling(type: UserRoleType?): Boolean {
    return type in listOf(BP, BM, AM)
}

fun isEligibleChangeRequest(type: UserRoleType?): Boolean {
    return type in listOf(BM, AM, RM)
}


/**
 * The when is exhaustive over the sealed class, so adding a role will not compile until a label is
 * added here.
 */
fun User.parsedUserLabel(): Pair<String, String> {
    return when (roleType) {
        is BM -> "BM" to branchName
        is AM -> "AM" to areaName
        is BP -> "BP" to branchName
        is RM -> "RM" to regionName
        is SPV -> "SPV" to branchName
    }
}

fun User.parsedUserLabelFull(): Pair<String, String> {
    return when (roleType) {
        is BM -> "Branch Manager" to branchName
        is AM -> "Area Manager" to areaName
        is BP -> "Business Partner" to branchName
        is RM -> "Regional Manager" to regionName
        is SPV -> "Supervisor" to branchName
    }
}

/**
 * Matching ignores case. "fo" maps to BP and "teller" to SPV, and any unrecognised string also
 * falls back to BP.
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
