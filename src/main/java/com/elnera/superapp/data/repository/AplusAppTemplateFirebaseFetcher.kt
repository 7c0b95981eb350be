/*
 * Forwards the string argument unchanged to the data source's downloadAplusAppTemplateFirebase and
 * returns its result; operator invoke lets callers call an instance like a function.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AplusAppTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAplusAppTemplateFirebase(value)
}
