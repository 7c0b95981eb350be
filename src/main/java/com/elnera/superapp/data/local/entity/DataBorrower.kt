/*
 * Room entity that stores one borrower's record: identity, address, birth details, the responsible
 * person's details and payment day, keyed by an integer id. Gson reads the data_hubungan and
 * nama_pj JSON keys into dataHubungan and namaPj; the other fields take their JSON keys from their
 * own names.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class DataBorrower(
    @PrimaryKey
    var id: Int,
    var address: String? = "",
    var borrowerNo: String? = "",
    @SerializedName("data_hubungan")
    var dataHubungan: String? = "",
    var idCardNo: String? = "",
    @SerializedName("nama_pj")
    var namaPj: String? = "",
    var name: String? = "",
    var privyId: String? = "",
    var rdbAccountNo: String? = "",
    var subDistrict: String? = "",
    var district: String? = "",
    var city: String? = "",
    var province: String? = "",
    var tanggalLahir: String? = "",
    var tempatLahir: String? = "",
    var paymentDay: String? = "",
    var paymentDateFormatted: String? = "",
    var tempatLahirPj: String? = "",
    var tglLahirPj: String? = "",
    var tanggalLahirFormatted: String? = "",
    var tanggalLahirPjFormatted: String? = ""
)
