/*
 * Forwards its string argument unchanged to downloadDisbursementTnCTemplateFirebase on the data
 * source and returns that result; operator invoke allows calling fetcher(value).
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class DisbursementTnCTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadDisbursementTnCTemplateFirebase(value)
}
