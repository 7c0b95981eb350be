/*
 * Holds a participant's working visit state as a Room entity and converts it into the remote
 * MvParticipantRequest. Loan amounts are kept as a JSON string and parsed with Gson only during
 * toParticipantRequest.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.majelisVisitPublic.data.remote.model.request.MvParticipantRequest
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Entity
data class MvParticipantWorking(
    @PrimaryKey
    val id: Int? = null,
    val taskId: Int? = null,
    val borrowerId: Long? = null,
    val customerNumber: String? = null,
    val presence: Boolean? = null,
    val reason: String? = null,
    val listLoanAmount: String? = null,
    val entrustCash: Boolean? = null
) {
    /**
     * A null, blank or unparseable listLoanAmount all end as a null request list; orEmpty turns
     * null customerNumber and reason into empty strings, while entrustCash passes through and may
     * stay null.
     */
    fun toParticipantRequest(): MvParticipantRequest {
        // Deserialize the JSON string to list of LoanAmountDomain
        val loanAmounts = listLoanAmount?.let { jsonString ->
            if (jsonString.isNotBlank()) {
                try {
                    // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
                    // LoanAmountDomain elements rather than maps.
                    val type = object : TypeToken<List<LoanAmountDomain>>() {}.type
                    Gson().fromJson<List<LoanAmountDomain>>(jsonString, type)
                } catch (e: Exception) {
                    // Malformed JSON does not stop the request; it just carries no loan amounts.
                    null
                }
            } else null
        }
        
        // Convert to LoanAmountRequest list
        val finalListLoanAmount = loanAmounts?.map { it.toRequest() }

        return MvParticipantRequest(
            id = id.toIntOrZero(),
            borrowerId = borrowerId.toLongOrZero(),
            presence = presence.toBooleanOrFalse(),
            customerNumber = customerNumber.orEmpty(),
            reason = reason.orEmpty(),
            entrustCash = this.entrustCash,
            listLoanAmount = finalListLoanAmount
        )
    }

    companion object {
        /**
         * Present, with no reason and no loan JSON, so its request has a null listLoanAmount.
         */
        val dummy = MvParticipantWorking(
            1,
            1,
            1,
            "123456",
            true,
            null,
            null,
            false
        )

        /**
         * Three copies differing only in id, 1 to 3.
         */
        val dummies: List<MvParticipantWorking> = (1..3).map { dummy.copy(id = it) }
    }
}
