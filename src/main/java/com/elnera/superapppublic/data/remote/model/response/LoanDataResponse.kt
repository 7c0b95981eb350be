/*
 * Describes one loan as read from a JSON response: purpose, tenor, amounts, cycle, state,
 * customer, documents and timestamps, each bound by SerializedName to the key of the same name.
 * Nested values reuse the AmountFirestore, TenorFirestore, DocumentFirestore and
 * KindAttributeFirestore models, and dates stay as unparsed strings.
 */
package com.elnera.superapppublic.data.remote.model.response

import androidx.annotation.Keep
import com.elnera.superapppublic.data.model.AmountFirestore
import com.elnera.superapppublic.data.model.DocumentFirestore
import com.elnera.superapppublic.data.model.KindAttributeFirestore
import com.elnera.superapppublic.data.model.TenorFirestore
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Keep stops shrinking from renaming or removing the class, which Gson's reflection needs. Every
 * field is nullable and defaults to null, so callers must handle any one being missing, and Kotlin
 * also generates a no-argument constructor.
 */
@Keep
@Instrumented
data class LoanDataResponse(
    @SerializedName("purpose") val purpose: String? = null,
    @SerializedName("tenor") val tenor: TenorFirestore? = null,
    @SerializedName("installment") val installment: AmountFirestore? = null,
    @SerializedName("principal") val principal: AmountFirestore? = null,
    @SerializedName("cycle") val cycle: Int? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("subState") val subState: String? = null,
    @SerializedName("customerNumber") val customerNumber: String? = null,
    @SerializedName("loanType") val loanType: String? = null,
    @SerializedName("docs") val docs: List<DocumentFirestore>? = null,
    @SerializedName("kindAttribute") val kindAttribute: KindAttributeFirestore? = null,
    @SerializedName("disbursedDate") val disbursedDate: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("restructureLoanId") val restructureLoanId: String? = null,
)
