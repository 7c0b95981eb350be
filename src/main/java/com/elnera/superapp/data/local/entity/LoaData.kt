/*
 * Room entity keyed by loanId that holds a template type string, a LoaDataDetail and an agreement
 * flag, plus sample instances.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class LoaData(
        @PrimaryKey var loanId: Int? = 0,
        var templateType: String? = "",
        var data: LoaDataDetail? = null,
        var isAgreement: Boolean? = false
) {
    companion object {
        val dummy = LoaData()

        /**
         * Gives three copies of dummy with loanId 1, 2 and 3.
         */
        val dummies = (1..3).map { dummy.copy(loanId = it) }
    }
}
