/*
 * Declares bank-list lookups keyed by a source string, returning raw response models rather than
 * the shared envelope.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface MultiBankRemoteDataSource {
    /**
     * Both methods declare nullable results, so callers must handle null even where an
     * implementation returns non-null.
     */
    suspend fun fetchMultiBank(source: String): MultiBankResponse?
    suspend fun fetchPaymentBanks(source: String): List<PaymentBankResponse>?
}
