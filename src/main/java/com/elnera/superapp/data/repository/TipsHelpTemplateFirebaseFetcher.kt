/*
 * Passes its string argument unchanged to downloadTipsHelpTemplateFirebase on the data source and
 * returns that result, with invoke making the instance callable.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.datasource.CsrRemoteDataSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class TipsHelpTemplateFirebaseFetcher(private val receiver: CsrRemoteDataSource) {
    suspend operator fun invoke(value: String) = receiver.downloadTipsHelpTemplateFirebase(value)
}
