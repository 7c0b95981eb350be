/*
 * Exposes getHtmlPage as a suspending String-to-String function; the argument and result pass
 * through unchanged.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

internal class HtmlPageReference1(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getHtmlPage(argument)
}
