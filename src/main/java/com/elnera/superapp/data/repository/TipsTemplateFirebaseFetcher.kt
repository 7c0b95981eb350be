/*
 * Delegates to the data source's downloadTipsTemplateFirebase with the same string and returns its
 * result; operator invoke lets callers write fetcher(value).
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class TipsTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadTipsTemplateFirebase(value)
}
