/*
 * Delegates to the data source's downloadAplusOtherTemplateFirebase with the same string and
 * returns its result; the invoke operator makes the instance callable directly.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AplusOtherTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAplusOtherTemplateFirebase(value)
}
