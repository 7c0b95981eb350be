/*
 * Calls getFaqHtml on the FaqTemplateApi with the language string and returns that result;
 * operator invoke makes the instance directly callable.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class FaqTemplateFetcher(private val receiver: FaqTemplateApi) {
    suspend operator fun invoke(language: String) = receiver.getFaqHtml(language)
}
