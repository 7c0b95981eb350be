/*
 * Carries two URL strings, url and pdfUrl, both required and non-null.
 */
package com.elnera.superapppublic.data.remote.model.response

data class UrlResponse(
    val url: String,
    val pdfUrl: String
)
