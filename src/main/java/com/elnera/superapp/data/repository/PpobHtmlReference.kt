package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Passes the argument to getPpobHtml unchanged and returns that result as is.
 */
internal class PpobHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getPpobHtml(argument)
}
