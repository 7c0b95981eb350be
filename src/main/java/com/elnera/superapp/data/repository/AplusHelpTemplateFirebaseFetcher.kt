/*
 * Forwards its string argument unchanged to downloadAplusHelpTemplateFirebase on the data source
 * and returns that suspend call's result, callable as instance(value).
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AplusHelpTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAplusHelpTemplateFirebase(value)
}
