/*
 * Maps a throwable to a numeric code, which getErrorMessage passes to
 * NetworkErrorMessage.errorMessage for the text.
 */
package com.elnera.common.utils

object NetworkErrorDetector {

    fun toErrorCode(throwable: Throwable): Int {
        // Branches are tested in order: ConnectException extends SocketException and
        // SocketTimeoutException extends InterruptedIOException, so they must come first; anything
        // unmatched gives 9999.
        return when (throwable) {
            is NoInternetException -> 1000
            is java.net.UnknownHostException -> 1003
            is java.net.SocketTimeoutException -> 1001
            is java.net.ConnectException -> 1002
            is javax.net.ssl.SSLException -> 1004
            is java.net.SocketException -> 1005
            is com.google.gson.JsonParseException,
            is org.json.JSONException,
            is java.io.EOFException -> 1006

            is java.io.InterruptedIOException -> 1007
            else -> 9999
        }
    }

    fun getErrorMessage(throwable: Throwable): String {
        val code = toErrorCode(throwable)
        return NetworkErrorMessage.errorMessage(code)
    }
}
