/*
 * Unchecked exception whose message reads like "HTTP 404 Not Found".
 */
package com.elnera.common.data

class HttpException @JvmOverloads constructor(
    val statusCode: Int,
    val statusMessage: String?,
    cause: Throwable? = null
): RuntimeException("HTTP $statusCode $statusMessage", cause) {
}
