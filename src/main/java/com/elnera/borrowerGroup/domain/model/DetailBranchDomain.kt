/*
 * Holds one branch's details as an immutable data class, covering identity, manager, area, region
 * and island, accounts, freeze state, access flag and coordinates. Kotlin's data class supplies
 * equality, copy and destructuring over all these fields. A shared placeholder instance sits in
 * the companion object.
 */
package com.elnera.borrowerGroup.domain.model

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
    val long: Double,
) {

    /**
     * The placeholder is a single instance, so every caller reads the same object.
     */
    companion object {
        /**
         * Every numeric field is zero and every flag false, and loanTypeRestriction is the only
         * string set to a non-empty value ("NORMAL"). Callers can derive a real instance with
         * copy(...), overriding only the fields they know.
         */
        val dummy = DetailBranchDomain(
            id = 0,
            name = "",
            manager = "",
            areaId = 0,
            areaName = "",
            regionId = 0,
            regionName = "",
            islandId = 0,
            islandName = "",
            province = "",
            loanTypeRestriction = "NORMAL",
            city = "",
            bankAccountNo = "",
            branchCode = "",
            address = "",
            isFrozen = false,
            openBranch = "",
            vaRepayment = "",
            vaGagalDropping = "",
            vaPartial = "",
            branchSavingAccount = "",
            freezeReason = "",
            access7pm = false,
            vaMMF = "",
            vaAMF = "",
            lat = 0.0,
            long = 0.0,
        )
    }
}
