/*
 * Holds one borrower's loan figures, home and job addresses with their locations, and photo URLs
 * as a single record. It implements both Parcelable and Serializable, so it can be put into
 * Android Bundles either way.
 */
package com.elnera.gradloan.domain.model

import android.os.Parcelable
import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class IndividualBorrowerModel(
    val loanId : Int,
    val borrowerName : String,
    val homeAddress: String,
    val homeLocation: LocationData,
    val installment: Int,
    val jobAddress: String,
    val jobLocation:  LocationData,
    var lastInstallmentType: String,
    val loanType : String,
    val outstanding: Long,
    val paidFrequency : Int,
    val maxPaymentFrequency : Int,
    val paidInstallment: Long,
    val unpaidParCount: Int,
    val plafond: Long,
    val radius: Int,
    val tenor: Int,
    val urlPhotoHomeMitra : String,
    val urlPhotoJobMitra: String,
    val urlPhotoMitra: String,
) : Serializable, Parcelable
