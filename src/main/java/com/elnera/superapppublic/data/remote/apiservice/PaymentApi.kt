package com.elnera.superapppublic.data.remote.apiservice

import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface untuk daftar bank pembayaran; endpoint diberikan saat pemanggilan.
 */
interface PaymentApi {
    /**
     * Retrofit percent-encodes slashes in endpoint, so it must be one path segment.
     */
    @GET("{endpoint}")
    suspend fun getPaymentBanks(
        @Path("endpoint") endpoint: String
    ): List<PaymentBankResponse>
}
