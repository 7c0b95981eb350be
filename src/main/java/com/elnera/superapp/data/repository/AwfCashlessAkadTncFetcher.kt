/*
 * Forwards its string to the data source's downloadAwfCashlessAkadTnc and returns the result, so
 * the instance can be called like a suspend function.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AwfCashlessAkadTncFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAwfCashlessAkadTnc(value)
}
