/*
 * Holds one borrower's home-visit record as nullable fields, derives the arrears amount from two
 * of them, and supplies a preset instance through the companion factory.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toIntOrZero
import java.io.Serializable

/**
 * Every field defaults to null, so callers may set any subset; Java serialization fails at runtime
 * if a non-null field value is not itself Serializable.
 */
data class MitraHomeVisit(
    val loanId: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val tenor: Int? = null,
    val installment: Int? = null,
    val unpaidPARCount: Int? = null,
    val earlyEndAmount: Int? = null,
    val installmentSaving: Int? = null,
    val installmentPaidCount: Int? = null,
    val outstandingAmount: Int? = null,
    val plafond: Int? = null,
    val loanType: String? = null,
    val scheduleLocation: LocationData? = null,
    val targetType: TargetType? = null,
    val targetId: Int? = null,
    val borrowerPic: String? = null,
    val photoClientHouseUrl: String? = null,
    val tags: List<String>? = null,
    val paymentMethodOption: String? = null,
    val paidInstallment: Int? = null,
    val status: TaskStatus? = null

): Serializable {
    /**
     * Being declared in the body, arrears is recomputed on each read and left out of equals,
     * hashCode and copy; with empty()'s values, 1 × 131_000 gives 131_000.
     */
    val arrears : Int
        get() = unpaidPARCount.toIntOrZero() * installment.toIntOrZero()

    companion object {
        // Despite the name, the result has filled-in amounts and text, not all nulls.
        fun empty(): MitraHomeVisit {
            return MitraHomeVisit(
                loanId = 0,
                name = "Test",
                address = "Gunung",
                tenor = 50,
                installment = 131_000,
                unpaidPARCount = 1,
                earlyEndAmount = 671_000,
                installmentSaving = 0,
                installmentPaidCount = 2,
                outstandingAmount = 656_000,
                plafond = 12_000,
                loanType = "",
                scheduleLocation = null,
                targetType = null,
                targetId = null,
                borrowerPic = null,
                photoClientHouseUrl = null,
                tags = emptyList(),
                paymentMethodOption = "",
                paidInstallment = 0,
                status = null
            )
        }
    }

  }
