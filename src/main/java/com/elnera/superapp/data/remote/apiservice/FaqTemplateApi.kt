/*
 * Fetches static HTML pages under the csr path and returns each body as a raw String. A page is
 * chosen either by a free file name or by a version inserted into a fixed file pattern. These
 * calls have no NetworkResponse wrapper, so an HTTP error is thrown from the suspend call instead
 * of being returned.
 */
package com.elnera.superapp.data.remote.apiservice

import retrofit2.http.GET
import retrofit2.http.Path

interface FaqTemplateApi {

    /**
     * Pass the filename without its extension, because .html is appended: faq yields csr/faq.html.
     * A slash in the name is percent-encoded rather than reaching a subfolder.
     */
    @GET("csr/{filename}.html")
    suspend fun getHtmlPage(
        @Path("filename") filename: String
    ): String

    @GET("csr/cashless_terms_and_condition-{version}.html")
    suspend fun getCashlessTermsHtml(
        @Path("version") version: String,
    ): String

    @GET("csr/tips/tips_help-{version}.html")
    suspend fun getTipsHelpHtml(
        @Path("version") version: String
    ): String

    @GET("csr/aplus/lainnya-{version}.html")
    suspend fun getAplusOtherHtml(
        @Path("version") version: String
    ): String

    @GET("csr/tips/tips-{version}.html")
    suspend fun getTipsHtml(
        @Path("version") version: String
    ): String

    @GET("csr/terms_and_condition-{version}.html")
    suspend fun getTermsAndConditionHtml(
        @Path("version") version: String
    ): String

    @GET("csr/aplus/application-{version}.html")
    suspend fun getAplusApplicationHtml(
        @Path("version") version: String
    ): String

    @GET("csr/aplus/aplus-help-{version}.html")
    suspend fun getAplusHelpHtml(
        @Path("version") version: String
    ): String

    @GET("csr/aplus/ppob-{version}.html")
    suspend fun getPpobHtml(
        @Path("version") version: String
    ): String

    @GET("csr/faq/faq_help-{version}.html")
    suspend fun getFaqHelpHtml(
        @Path("version") version: String
    ): String

    @GET("csr/faq/faq-{version}.html")
    suspend fun getFaqHtml(
        @Path("version") version: String
    ): String

    companion object
}
