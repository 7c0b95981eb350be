package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Wraps getAplusHelpHtml; the argument passes through and its result is returned as is.
 */
internal class AplusHelpHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getAplusHelpHtml(argument)
}
