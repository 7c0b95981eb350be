/*
 * Room entity holding one record per integer id, with a signature string, nested agreement,
 * borrower and investor objects, and weekly and monthly amounts, most of them nullable with empty
 * or zero defaults.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * With no table name given, Room names the table after the class.
 */
@Entity
@Instrumented
data class LoaDataDetail(
    @PrimaryKey
    var id: Int,
    var borrowerSign: String? = "",
    var dataAkad: DataAkad? = null,
    var dataBorrower: DataBorrower? = null,
    var dataInvestor: DataInvestor? = null,
    var monthlyBase: Float? = 0f,
    var monthlyBaseBJ: Float? = 0f,
    var monthlyMargin: Float? = 0f,
    var monthlyMarginRate: Float? = 0f,
    var monthlyMarginBJ: Float? = 0f,
    var reserve: Int? = 0,
    var sentAgreementType: String? = "",
    var weeklyBase: Float? = 0f,
    var weeklyFeeBorrower: Float? = 0f,
    var weeklyFeeInvestor: Int? = 0,
    var weeklyMargin: Float? = 0f,
    var weeklyMarginRate: Float? = 0f,
    var weeklyMarginBJ: Float? = 0f,
    var branchAddress : String? = "",
    var totalMonthlyBJ: Float? = 0f
) {
    companion object {
        /**
         * A single shared instance with id 1 and every other field at its default; because its
         * fields are vars, changing it changes what every reader sees.
         */
        val dummy: LoaDataDetail = LoaDataDetail(id = 1)
    }
}
