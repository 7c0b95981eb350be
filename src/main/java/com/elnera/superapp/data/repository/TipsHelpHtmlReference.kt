package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Lets getTipsHelpHtml be passed as a suspend (String) -> String; it adds no caching.
 */
internal class TipsHelpHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getTipsHelpHtml(argument)
}
