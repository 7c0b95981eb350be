/*
 * Serves two bank lists from two different APIs: the general bank list from the download API and
 * payment banks from the payment API.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.elnera.superapppublic.data.remote.apiservice.DownloadApiPublic
import com.elnera.superapppublic.data.remote.apiservice.PaymentApi
import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MultiBankRemoteDataSourceImpl constructor(
    private val downloadApiPublic: DownloadApiPublic,
    private val paymentApi: PaymentApi
) : MultiBankRemoteDataSource {

    /**
     * Narrows the interface's nullable return type to non-null.
     */
    override suspend fun fetchMultiBank(source: String): MultiBankResponse {
        // Returns the API result as it is, without handleResponse, so any exception thrown by the
        // call reaches the caller unchanged.
        return downloadApiPublic.getBanks(source)
    }

    override suspend fun fetchPaymentBanks(source: String): List<PaymentBankResponse> {
        return paymentApi.getPaymentBanks(source)
    }
}
