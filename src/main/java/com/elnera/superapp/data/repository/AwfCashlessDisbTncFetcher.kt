/*
 * Calls downloadAwfCashlessDisbTnc on the data source with the unchanged string and returns its
 * result; operator invoke makes the instance directly callable.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AwfCashlessDisbTncFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAwfCashlessDisbTnc(value)
}
