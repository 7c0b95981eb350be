/*
 * Forwards the string to downloadFaqTemplateFirebase on the data source and returns its result,
 * letting callers invoke the instance like a function.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FaqTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadFaqTemplateFirebase(value)
}
