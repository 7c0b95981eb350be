package com.elnera.superapp.data.repository

import com.elnera.superapp.data.remote.apiservice.FaqTemplateApi

/**
 * Exposes getAplusOtherHtml as a function value; failures are left to the caller.
 */
internal class AplusOtherHtmlReference(
    private val htmlPage: FaqTemplateApi
) : suspend (String) -> String {
    override suspend fun invoke(argument: String): String =
        htmlPage.getAplusOtherHtml(argument)
}
