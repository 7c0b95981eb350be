/*
 * Wraps a status, code, message, optional payload and required pagination meta; getDummy builds a
 * fixed successful instance around a given list.
 */
package com.elnera.common.base

data class BaseMetaPaginationResponse<T>(
    val status: String? = "",
    val code: Int = 0,
    var message: String? = "",
    val data: T? = null,
    var meta: MetaPaginationResponse
) {
    companion object {
        fun <T> getDummy(data: List<T>?): BaseMetaPaginationResponse<List<T>> {
            return BaseMetaPaginationResponse("success", 200, "OK", data, MetaPaginationResponse.getDummy())
        }
    }
}
