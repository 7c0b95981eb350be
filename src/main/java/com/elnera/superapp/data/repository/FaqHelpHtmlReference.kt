package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Exposes getFaqHelpHtml as a suspending String-to-String function; errors are not caught
 * here.
 */
internal class FaqHelpHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getFaqHelpHtml(argument)
}
