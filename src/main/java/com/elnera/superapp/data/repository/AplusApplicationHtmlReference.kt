package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Wraps getAplusApplicationHtml; its exceptions propagate to the calling coroutine without being
 * handled here.
 */
internal class AplusApplicationHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getAplusApplicationHtml(argument)
}
