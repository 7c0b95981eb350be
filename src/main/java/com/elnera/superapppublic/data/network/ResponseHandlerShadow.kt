package com.elnera.superapppublic.data.network

import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.fromJson
import com.elnera.superapppublic.bus.NetworkEvent
import com.mindorks.nybus.NYBus
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Every path except cancellation posts exactly one NetworkEvent. The result is null when there is
 * no error body to parse, and the parsed body otherwise.
 */
private fun <T> handleError(e:Exception):BaseResponse<T>?{
    // Cancellation is rethrown before logging or posting, so a cancelled coroutine stops instead
    // of being reported as a network failure.
    if (e is CancellationException) throw e
    Timber.d("handle error ${e.message}")
    when(e) {
        is HttpException -> {
            val response = e.response()
            return when {
                response != null -> {
                    Timber.d("response error $response")
                    val errorJsonString = response.errorBody()?.string()
                    // The error body is read once into a string, and any parse failure becomes
                    // null through runCatching. The cast to BaseResponse<T> is unchecked, so T is
                    // not verified against the JSON.
                    val responseBody = errorJsonString?.let { runCatching { fromJson(it, BaseResponse::class.java) as BaseResponse<T> }.getOrNull() }
                    if (responseBody != null) {
                        // This branches on the code inside the parsed body, not on the HTTP
                        // status. For codes 401 and 0 the body's message is overwritten before the
                        // body is returned. For 403 the server message is kept, with a fallback.
                        when(responseBody.code) {
                            401 -> {
                                responseBody.message = "Sesi Anda habis, harap logout"
                                NYBus.get().post(NetworkEvent(401, "Sesi Anda habis, harap logout"))
                            }
                            403 -> {
                                Timber.d("forbidden status received in handle error")
                                val message = responseBody.message ?: "Forbidden. Please update your app or contact your supervisor"
                                NYBus.get().post(NetworkEvent(403, message))
                            }
                            0 -> {
                                responseBody.message = "Terjadi kesalahan, silakan coba beberapa saat lagi"
                                // The event carries the HTTP status rather than the body code. For
                                // example, a body with code 0 in an HTTP 500 reply posts
                                // NetworkEvent(500, ...).
                                NYBus.get().post(NetworkEvent(response.code(), "Terjadi kesalahan, silakan coba beberapa saat lagi"))
                            }
                            else -> {
                                // Here too the event takes the HTTP status. A body code of 422
                                // inside an HTTP 400 reply posts code 400 with the body's message.
                                NYBus.get().post(NetworkEvent(response.code(), responseBody.message ?: "Something went wrong. Please try again later."))
                            }
                        }
                        responseBody
                    } else {

                        // An error body that is missing, empty or unparseable falls back to the
                        // HTTP status and the exception message.
                        NYBus.get().post(NetworkEvent(response.code(), e.message ?: "Something went wrong. Please try again later."))
                        null
                    }
                }
                else -> {
                    // An HttpException with no response has no status to report, so -1 is used.
                    NYBus.get().post(NetworkEvent(-1, e.message ?: "Something went wrong. Please try again later."))
                    null
                }
            }
        }
        else -> {
            // Any other exception, such as an I/O failure, is reported with code -1 and yields a
            // null result.
            NYBus.get().post(NetworkEvent(-1, e.message ?: "Something went wrong. Please try again later."))
            return null
        }
    }
}

/**
 * This runs only on calls that completed without throwing. It always returns the same object it
 * was given, so callers must still inspect code. A body code of 500 inside an HTTP 200 reply posts
 * NetworkEvent(500, message) and is returned as is.
 */
private fun <T> handleResponse(response: BaseResponse<T>): BaseResponse<T> {
    Timber.d("handle response shadow ${response.code}")
    response.let {
        return when(it.code) {
            401 -> {
                NYBus.get().post(NetworkEvent(401, "Sesi Anda habis, harap logout"))
                it
            }
            in 200..299 ->
                return it
            else -> {
                NYBus.get().post(NetworkEvent(it.code, it.message ?: "Something went wrong. Please try again later."))
                it
            }
        }
    }
}


/**
 * The safeAwait overloads differ only in which arguments they forward unchanged to block. Each
 * sends a returned body through handleResponse and a thrown Exception through handleError.
 * Throwables that are not Exceptions propagate to the caller. A null result means the request
 * failed with no usable error body. A non-null result may still carry an error code.
 */
suspend fun <A : Any, T : Any> safeAwait(
    input: A,
    block: suspend (A) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(input))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

suspend fun <A : Any, T : Any> safeAwait(
    title: String,
    input: A,
    block: suspend (String, A) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title, input))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

suspend fun <A : Any, T : Any> safeAwait(
    title1: String, title2: String,
    input: A,
    block: suspend (String, String, A) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, input))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

suspend fun <A : Any, T : Any> safeAwait(
    title1: String, title2: String, title3: String, title4: String,
    input: A,
    block: suspend (String, String, String, String, A) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, title3, title4, input))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

/**
 * This overload takes no generic input and passes page and limit straight through to block.
 */
suspend fun <T : Any> safeAwait(
    title1: String, title2: String, title3: String, page: Int, limit: Int,
    block: suspend (String, String, String, Int, Int) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, title3, page, limit))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

suspend fun <A : Any, T : Any> safeAwait(
    title1: String, title2: String, limit: Int, input: A,
    block: suspend (String, String, Int, A) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, limit, input))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

/**
 * The flow is the same as in safeAwait, but block receives only the three strings given.
 */
suspend fun <T : Any> safeAwaitWithBasicAuth(
    title1: String, title2: String, title3: String,
    block: suspend (String, String, String) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, title3))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}

/**
 * This is the four-string form of the overload above. Results and events are handled the same way.
 */
suspend fun <T : Any> safeAwaitWithBasicAuth(
    title1: String, title2: String, title3: String, title4: String,
    block: suspend (String, String, String, String) -> BaseResponse<T?>
): BaseResponse<T?>? {
    return try {
        handleResponse(block.invoke(title1, title2, title3, title4))
    } catch (e: HttpException) {
        handleError(e)
    } catch (e: Exception) {
        handleError(e)
    }
}
