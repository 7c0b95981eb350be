/*
 * Unlike the data-source fetchers, this one calls the FaqTemplateApi's getCashlessTermsHtml with
 * the language string and returns that result unchanged.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class CashlessDisbursementTnCTemplateFetcher(private val receiver: FaqTemplateApi) {
    suspend operator fun invoke(language: String) = receiver.getCashlessTermsHtml(language)
}
