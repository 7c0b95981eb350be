/*
 * Wraps getHtmlPage as a suspend (String) -> String; exceptions propagate to the calling coroutine
 * uncaught.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

internal class HtmlPageReference2(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getHtmlPage(argument)
}
