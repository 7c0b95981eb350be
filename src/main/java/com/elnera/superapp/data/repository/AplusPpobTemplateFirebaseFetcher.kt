/*
 * Passes the string straight to downloadAplusPpobTemplateFirebase on the data source and returns
 * that result; because of operator invoke, callers write fetcher(value).
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class AplusPpobTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadAplusPpobTemplateFirebase(value)
}
