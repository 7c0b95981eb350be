/*
 * Models an operation's outcome as a sealed set of states: success with data, empty, failure
 * message, failure holding a SuperAppFailure, error with an optional HTTP code, loading and
 * initial. Companion factories build the states, and instance helpers test which kind a value is.
 */
package com.elnera.common.utils

sealed class ResultState<out T> {

    companion object {
        /**
         * Null data gives Empty, so isSuccess is false and getDataOrNull returns null for it.
         */
        fun <T> success(data: T?): ResultState<T> {
            return if (data == null) {
                Empty
            } else Success(data)
        }

        fun failure(message: String): Failure {
            return Failure(message)
        }

        fun loading(): Loading {
            return Loading
        }

        fun initial(): Initial {
            return Initial
        }
    }

    /**
     * Only Success carries data here, so FailureWithData and Error also give null.
     */
    fun getDataOrNull(): T? {
        return if (this is Success) data else null
    }

    fun isLoading(): Boolean {
        return this is Loading
    }

    fun isSuccess(): Boolean {
        return this is Success
    }

    /**
     * Only Failure counts, so FailureWithData and Error return false.
     */
    fun isFailure(): Boolean {
        return this is Failure
    }

    object Empty : ResultState<Nothing>()

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Failure(val message: String) : ResultState<Nothing>()

    data class FailureWithData(val failure: SuperAppFailure) : ResultState<Nothing>()

    data class Error(val throwable: Throwable, val httpCode: Int? = null) : ResultState<Nothing>()

    object Loading : ResultState<Nothing>()

    object Initial : ResultState<Nothing>()
}
