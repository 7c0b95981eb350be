/*
 * Wraps a PaginationResponse payload with status, code, message and warning; getDummy sets only
 * the payload, with code 9909 and the strings null.
 */
package com.elnera.common.base

data class BasePaginationResponse<T>(
    val status: String? = "",
    val code: Int = 0,
    var message: String? = "",
    val data: PaginationResponse<T>? = null,
    var warning: String? = ""
) {
    companion object {
        fun <T> getDummy(data: PaginationResponse<T>?): BasePaginationResponse<T> {
            return BasePaginationResponse(null, 9909, null, data, null)
        }
    }
}
