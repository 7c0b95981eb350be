package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Calls getTermsAndConditionHtml with the argument unchanged; exceptions propagate to the
 * caller.
 */
internal class TermsAndConditionHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getTermsAndConditionHtml(argument)
}
