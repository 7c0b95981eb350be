/*
 * Stores assorted app settings as one Room entity row: nested config objects, a radius, a date
 * string and several terms-and-conditions texts, nearly all nullable.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class Miscellaneous(
    @PrimaryKey
    var id: Int = 1,
    var uk: UKMisc? = null,
    var loaVersion: LoaVersion? = null,
    var radius: Int? = null,
    var currentDate:String? = null,
    var loanTypePriority: LoanTypePriority? = null,
    var faq: Faq? = null,
    var tips: Tips? = null,
    var aplusGuidance: AplusGuidance? = null,
    var imageConfiguration: ImageConfig? = null,
    @SerializedName("termAndCondition")
    var termAndCondition: String? = null,
    @SerializedName("tncCashlessDisburse")
    var tncCashlessDisburse: String? = null,
    @SerializedName("tncAwfCashlessDisburse")
    var tncAwfCashlessDisburse: String? = null,
    @SerializedName("tncAwfJointFinancing")
    var tncAwfJointFinancing: String? = null
    ) {
    companion object {
        /**
         * A placeholder with only loanTypePriority set from LoanTypePriority.dummy; every other
         * field keeps its default.
         */
        val dummy = Miscellaneous(
            loanTypePriority = LoanTypePriority.dummy
        )
    }
}
