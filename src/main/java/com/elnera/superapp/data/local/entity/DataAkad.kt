/*
 * Defines a Room table row for one agreement record, keyed by an integer id. Every column except
 * id is nullable and has a default: zero for numbers, an empty string for text, and null for
 * isCrowdFunding. Because of these defaults, an object can be built from an id alone, as the
 * companion does.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class DataAkad(
    @PrimaryKey
    var id: Int,
    var administrationFee: Float? = 0f,
    var agentName: String? = "",
    var agreementNo: String? = "",
    var agreementNo2: String? = "",
    var agreementType: String? = "",
    var borrower: String? = "",
    var dateTTDFormatted : String? = "",
    var dateTtd: Int? = 0,
    var day : String? = "",
    var disbursementDate: String? = "",
    var disbursementDateFormatted: String? = "",
    var fee: Float? = 0f,
    var group: String? = "",
    var installment: Float? = 0f,
    var loanId: Int? = 0,
    var plafond: Float? = 0f,
    var privyUrl: String? = "",
    var purpose: String? = "",
    var rate: Float? = 0f,
    var returnOfInvestment: Float? = 0f,
    var serviceFee: Float? = 0f,
    var tenor: Int? = 0,
    var agreementCity : String? = "",
    var dateTtdSharia : String? = "",
    var monthTtd : String? = "",
    var monthTtdSharia : String? = "",
    var yearTtd: Int? = 0,
    var dayDisb : String? = "",
    var dateDisb: Int? = 0,
    var monthDisb : String? = "",
    var yearDisb: Int? = 0,
    var monthlyPrincipalIns: Float? = 0f,
    var monthlyInterestIns: Float? = 0f,
    var monthlyPaymentIns: Float? = 0f,
    var weeklyInterestIns: Float? = 0f,
    var weeklyInstallmentIns: Float? = 0f,
    var weeklyGainMtfIns: Float? = 0f,
    var weeklyInstallmentMtfIns: Float? = 0f,
    var rateBprIns: Float? = 0f,
    var ratePermataIns: Float? = 0f,
    var rateAmfIns: Float? = 0f,
    var rateAmfInsWithPermata: Float? = 0f,
    var loaType : String? = "",
    var loaTemplateId: Int? = 0,
    var templateName: String? = "",
    var templateLocation: String? = "",
    var loanEndDateYearlyMinusOneDayFullDate: String? = "",
    var loanEndDateFulldate: String? = "",
    var isCrowdFunding : Boolean? = null
){
    companion object{
        /**
         * One shared, mutable instance: all fields are var, so a change made through dummy is seen
         * by every other user of it.
         */
        val dummy = DataAkad(id = 1)
    }
}
