/*
 * Holds a response's status, code, message, payload and warning, and converts it to BaseDomain
 * with every null string replaced by an empty string.
 */
package com.elnera.common.base

data class BaseResponse<T>(
    val status: String? = "",
    val code: Int = 0,
    var message: String? = "",
    val data: T? = null,
    var warning: String? = "",
) {
    companion object {
        fun <T> getDummy(data: T?): BaseResponse<T> {
            return BaseResponse(null, 200, null, data, null)
        }
    }

    fun toDomain() =
        BaseDomain(status ?: "", code, message ?: "", data, warning ?: "")


    fun <T,R> toDomain(mapper: (T) -> R) =
        BaseDomain(status ?: "", code, message?: "", mapper(data as T), warning ?: "")

    fun <T> toDomain(data: T?) =
        BaseDomain(status ?: "", code, message?: "", data, warning ?: "")

}
