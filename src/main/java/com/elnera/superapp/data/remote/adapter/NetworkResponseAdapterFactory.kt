/*
 * Lets service methods receive every outcome as a NetworkResponse value instead of an exception.
 * For each method Retrofit asks get, which unpacks Call<NetworkResponse<S, E>> and builds the
 * converter for E. NetworkResponseAdapter then wraps each real Call<S> in NetworkResponseCall,
 * which forwards control calls to the delegate and maps each result.
 */
package com.elnera.superapp.data.remote.adapter

import com.elnera.common.data.remote.response.NetworkResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets the Krakend and Keycloak services return `NetworkResponse<T, U>` from suspend functions:
 * a 2xx body becomes Success, another status ServerError with the error body read as U, an
 * IOException NetworkError (a timeout TimeOutError), anything else UnknownError.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other call adapter factories. Suspend methods reach
        // here as Call of their declared type.
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != NetworkResponse::class.java) return null
        val responseType = callType as ParameterizedType
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // Built once per service method. The converter later reads a non-2xx body as E, the second
        // type argument.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    /**
     * Retrofit decodes a 2xx body with the converter for this type, so the body arrives as S, not
     * as NetworkResponse.
     */
    override fun responseType(): Type = successType
    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Every outcome goes through onResponse wrapped in Response.success, so a suspend
                // caller gets the value back and nothing is thrown.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                // SocketTimeoutException is an IOException, so it must be tested first. Otherwise
                // timeouts would become NetworkError.
                val result: NetworkResponse<S, E> = when (throwable) {
                    is SocketTimeoutException -> NetworkResponse.TimeOutError(TIMEOUT_CODE, throwable.message.orEmpty())
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        val body = response.body()
        if (response.isSuccessful) {
            // A 2xx without a body, such as 204, becomes UnknownError that still keeps the code
            // and headers.
            return if (body != null) {
                NetworkResponse.Success(body, response.headers(), response.code())
            } else {
                NetworkResponse.UnknownError(IllegalStateException("Empty body"), response.code(), response.headers())
            }
        }
        // A missing or unreadable error body gives ServerError with a null body instead of failing
        // the call.
        val errorBody = response.errorBody()?.let { raw ->
            try {
                errorConverter.convert(raw)
            } catch (e: Exception) {
                null
            }
        }
        return NetworkResponse.ServerError(errorBody, response.code(), response.headers())
    }

    override fun isExecuted() = delegate.isExecuted
    override fun clone() = NetworkResponseCall(delegate.clone(), errorConverter)
    override fun isCanceled() = delegate.isCanceled
    override fun cancel() = delegate.cancel()
    /**
     * Unlike enqueue, an exception thrown by delegate.execute is not mapped and reaches the
     * caller.
     */
    override fun execute(): Response<NetworkResponse<S, E>> = Response.success(toNetworkResponse(delegate.execute()))
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()

    private companion object {
        // The code every TimeOutError carries. No server response exists in that case.
        const val TIMEOUT_CODE = 408
    }
}
