/*
 * Models the outcome of a remote call as one of five variants: a success with a body, an HTTP
 * error with an optional parsed error body, an IOException, any other throwable, or a timeout.
 * Both type parameters are out, and each variant sets the parameters it does not use to Nothing.
 * As a result, every variant can be assigned to any NetworkResponse<T, U>.
 */
package com.elnera.common.data.remote.response

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException

import okhttp3.Headers

@Instrumented
sealed class NetworkResponse<out T, out U> {

    /**
     * Success response with body
     */
    @Instrumented
    data class Success<T>(
        val body: T,
        val headers: Headers? = null,
        val code: Int,
    ) : NetworkResponse<T, Nothing>(){
        @Instrumented
        companion object {
            /**
             * Builds a success with no headers and code 0, which is not a real HTTP status.
             */
            fun <T> getDummy(body: T) = Success(body, null,0)
        }
    }

    /**
     * Failure response with body
     */
    @Instrumented
    data class ServerError<U>(
        val body: U?,
        val code: Int,
        val headers: Headers? = null,
    ) : NetworkResponse<Nothing, U>(){
        @Instrumented
        companion object {
            fun <U> getDummy(body: U) = ServerError(body, 0)
        }
    }

    /**
     * Network error
     */
    @Instrumented
    data class NetworkError(
        val error: IOException
    ) : NetworkResponse<Nothing, Nothing>(){
        @Instrumented
        companion object {
            fun getDummy() = NetworkError(IOException())
        }
    }

    /**
     * Any other failure, with an optional code and headers
     */
    @Instrumented
    data class UnknownError(
        val error: Throwable,
        val code: Int? = null,
        val headers: Headers? = null,
    ) : NetworkResponse<Nothing, Nothing>()

    /**
     * Unlike the other failure variants, this one requires both the code and the message and has
     * no defaults.
     */
    @Instrumented
    data class TimeOutError( val code: Int,
                             val message: String):
        NetworkResponse<Nothing, Nothing>()
}
