package com.elnera.superapp.data.remote.datasource

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.elnera.ukpublic.data.local.entities.FormModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every CSR lookup except findLocation takes one String id. The three FormModel fetches may return
 * null, while the String and list fetches never return null.
 */
@Instrumented
interface CsrRemoteDataSource {
    suspend fun fetchCsrToken(id: String): String
    suspend fun fetchPaymentBanks(id: String): List<PaymentBankResponse>
    suspend fun fetchMultiBank(id: String): MultiBankResponse
    suspend fun fetchCsrMessage(id: String): String
    suspend fun fetchFormModel(id: String): FormModel?
    suspend fun fetchCsrReference(id: String): String
    suspend fun fetchCsrCategory(id: String): String
    suspend fun fetchCsrSubject(id: String): String
    suspend fun fetchCsrStatus(id: String): String
    suspend fun fetchCsrDescription(id: String): String
    suspend fun fetchFormTemplate(id: String): FormModel?
    suspend fun fetchFormData(id: String): FormModel?
    suspend fun fetchCsrPhone(id: String): String
    /**
     * Unlike the other lookups, this one is keyed by country and name rather than an id.
     */
    suspend fun findLocation(country: String, name: String): LocationModel
    suspend fun fetchCsrEmail(id: String): String
    suspend fun fetchCsrTicket(id: String): String
    suspend fun fetchCsrAttachment(id: String): String
    suspend fun fetchCsrNote(id: String): String
}
