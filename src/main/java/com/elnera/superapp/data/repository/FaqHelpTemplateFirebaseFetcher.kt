/*
 * Passes the string unchanged to the data source's downloadFaqHelpTemplateFirebase and returns its
 * result, so the instance is callable like a suspend function.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FaqHelpTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadFaqHelpTemplateFirebase(value)
}
