/*
 * Carries one loan's display-ready fields as a Parcelable, so it can travel in an Intent or
 * Bundle. The plafond and the disbursement date are held as already formatted text rather than as
 * raw numbers or dates.
 */
package com.elnera.surprisevisit.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SvPostDisbUiModel(
    val plafond: String,
    val loanId: Int,
    val borrowerName: String,
    val groupName: String,
    val phoneNumber: String,
    val disbursementDate: String,
) : Parcelable {
    companion object {
        // Sample instance with placeholder data
        private val sample = SvPostDisbUiModel(
            plafond = "eros",
            loanId = 8975,
            borrowerName = "Sample Borrower",
            groupName = "Sample Group",
            phoneNumber = "(555) 555-0100",
            disbursementDate = "enim"
        )
    }
}
