/*
 * Models one bill's paid and scheduled amounts and times. Every field is nullable except state,
 * which defaults to an empty string.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so generated code writes each property to the Parcel
 * and reads it back.
 */
@Parcelize
data class BillDomain(
    val id: Int? = null,
    val paidAdminFeeAmount: Double? = null,
    val paidAmarthaMarginAmount: Double? = null,
    val paidAt: String? = null,
    val paidLenderMarginAmount: Double? = null,
    val paidPrincipalAmount: Double? = null,
    val scheduledAdminFeeAmount: Double? = null,
    val scheduledAmarthaMarginAmount: Double? = null,
    val scheduledAt: String? = null,
    val scheduledLenderMarginAmount: Double? = null,
    val scheduledPrincipalAmount: Double? = null,
    val state: String = ""
) : Parcelable
