/*
 * Holds one candidate loan and its borrower in a data class whose fields are all nullable, so any
 * value can come in as null. The companion builds sample instances without a remote call: a page
 * of sequentially numbered records with most fields null, and one record with every field filled.
 */
package com.elnera.homevisit.data.remote.model

import com.elnera.common.connection.model.LocationData
import kotlin.random.Random

data class CandidateResponse(
    val photoClientUrl: String?,
    val loanId: Int?,
    val borrowerId: Int?,
    val borrowerName: String?,
    val groupName: String?,
    val parCount: Int?,
    val loanType: String?,
    val installmentPaidCount: Int?,
    val tenor: Int?,
    val installment: Double?,
    val plafond: Double?,
    val outstandingAmount: Double?,
    val dpd: Int?,
    val homeVisitFrequency: Int?,
    val isEligible: Boolean?,
    val ineligibleReason: String?,
    val clientGeotagging: LocationData?,
    val clientJobGeotagging: LocationData?,
    val tags: List<String>?
) {
    companion object {
        /**
         * Ids continue across pages as pageSize*(page-1)+1+index, so page is 1-based: page 2 with
         * pageSize 10 gives loanId 11 through 20 and names User 11 to User 20. A pageSize of 0
         * gives an empty list.
         */
        fun dummies(page: Int, pageSize: Int) =
            List(pageSize) {
                // Each element draws a fresh random number for groupName, so repeated calls with
                // the same arguments give different group names. parCount is just the index within
                // the page.
                CandidateResponse(
                    photoClientUrl = "",
                    loanId = it + (pageSize * page - pageSize).plus(1),
                    borrowerId = 0,
                    borrowerName = "User ${it + (pageSize * page - pageSize).plus(1)}",
                    groupName = "Radom Majelis ${Random.nextInt()}",
                    parCount = it,
                    loanType = null,
                    installmentPaidCount = null,
                    tenor = null,
                    installment = null,
                    plafond = null,
                    outstandingAmount = null,
                    dpd = null,
                    homeVisitFrequency = null,
                    isEligible = null,
                    ineligibleReason = null,
                    clientGeotagging = null,
                    clientJobGeotagging = null,
                    tags = null
                )
            }

        /**
         * This is a getter rather than a stored value, so each access builds a new instance with
         * fresh location copies named Rumah and Job.
         */
        val dummy: CandidateResponse
            get() = CandidateResponse(
                photoClientUrl = "https://images.unsplash.com/photo-1607746882042-944635dfe10e?ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D&auto=format&fit=crop&w=1770&q=80",
                loanId = 12345,
                borrowerId = 12345,
                borrowerName = "Flux",
                groupName = "Majelis Syariah",
                parCount = 1,
                loanType = "NORMAL",
                installmentPaidCount = 40,
                tenor = 50,
                installment = 133000.0,
                plafond = 3500000.0,
                outstandingAmount = 80000.0,
                dpd = 20,
                homeVisitFrequency = 1,
                isEligible = true,
                ineligibleReason = null,
                clientGeotagging = LocationData.getDummy().copy(name = "Rumah"),
                clientJobGeotagging = LocationData.getDummy().copy(name = "Job"),
                tags = listOf()
            )
    }
}
