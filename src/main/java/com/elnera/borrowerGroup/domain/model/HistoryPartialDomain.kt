/*
 * Holds a partial-payment record as a Parcelable data class tied to a PartialStage, with index
 * left optional and null by default; the companion builds one sample per listed stage.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryPartialDomain(
    val index: Int? = null,
    val presence: String,
    val date: String,
    val amount: Int,
    val stage: PartialStage
) : Parcelable {
    companion object {
        /**
         * Eight samples in the order listed, one per stage; they differ only in stage, each with
         * null index, empty presence, the same ISO-8601 UTC date and an amount of 50000.
         */
        val dummies: List<HistoryPartialDomain> = listOf(
            PartialStage.EMPTY,
            PartialStage.IN_REVIEW,
            PartialStage.AGENT,
            PartialStage.TELLER,
            PartialStage.AM,
            PartialStage.PENDING,
            PartialStage.APPROVE,
            PartialStage.SUCCESS
        ).map {
            HistoryPartialDomain(
                index = null,
                presence = "",
                date = "2024-04-05T09:54:34Z",
                amount = 50000,
                stage = it
            )
        }
    }
}
