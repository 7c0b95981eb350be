/*
 * Flat, immutable record of a branch: its area, region and island hierarchy, location, account and
 * virtual-account identifiers, freeze state and coordinates; the companion supplies a default
 * instance.
 */
package com.elnera.ukpublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailBranchDomain(
    val id: Int,
    val name: String,
    val manager: String,
    val areaId: Int,
    val areaName: String,
    val regionId: Int,
    val regionName: String,
    val islandId: Int,
    val islandName: String,
    val province: String,
    val loanTypeRestriction: String,
    val city: String,
    val bankAccountNo: String,
    val branchCode: String,
    val address: String,
    val isFrozen: Boolean,
    val openBranch: String,
    val vaRepayment: String,
    val vaGagalDropping: String,
    val vaPartial: String,
    val branchSavingAccount: String,
    val freezeReason: String,
    val access7pm: Boolean,
    val vaMMF: String,
    val vaAMF: String,
    val lat: Double,
    val long: Double
) {
    companion object {
        /**
         * Built once and shared, unlike a getter; every string is empty except
         * loanTypeRestriction, which is NORMAL, both flags are false and the coordinates are 0.0.
         */
        val dummy = DetailBranchDomain(
            0, "", "", 0, "", 0, "", 0, "", "", "NORMAL",
            "", "", "", "", false, "", "", "", "", "", "", false, "", "", 0.0, 0.0
        )
    }
}
