/*
 * Holds parcelable counts of approved, rejected, processing and total entries so they can travel
 * between Android components.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UkStatusDomain(
    val approved: Int,
    val total: Int,
    val rejected: Int,
    val processing: Int,
) : Parcelable {
    companion object {
        /**
         * Instance with every count set to zero.
         */
        val default = UkStatusDomain(0, 0, 0, 0)
    }
}
