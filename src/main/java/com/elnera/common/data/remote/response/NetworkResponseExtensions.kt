/*
 * Turns a NetworkResponse into its success body, or throws a CustomException that carries a code
 * and a message. The two functions differ only in their error body type and in how they handle
 * ServerError. The generic one takes the message and data from ErrorResponse. The Keycloak one
 * uses a fixed fallback text when errorDescription is missing. NetworkError and UnknownError are
 * mapped the same way in both.
 */
@file:JvmName("NetworkResponseKt")

package com.elnera.common.data.remote.response

import com.elnera.common.utils.CustomException
import com.elnera.common.utils.NetworkErrorDetector
import com.elnera.common.utils.NetworkErrorMessage
import java.net.HttpURLConnection

/**
 * Every branch except Success throws, so the when yields a value only for Success.
 */
@Throws(CustomException::class)
fun <T> NetworkResponse<T, ErrorResponse>.handleResponse(): T {
    return when (this) {
        is NetworkResponse.Success -> {
            return body
        }
        is NetworkResponse.ServerError -> {
            // A missing body gives an empty message and null data, and the HTTP code is passed
            // through unchanged.
            throw CustomException(
                code,
                body?.message ?: "",
                body?.data
            )
        }
        is NetworkResponse.NetworkError -> {
            // The IOException is first mapped to an error code, and the message is then looked up
            // from that same code.
            val errorCode = NetworkErrorDetector.toErrorCode(error)
            val errorMessage = NetworkErrorMessage.errorMessage(errorCode)
            throw CustomException(errorCode, errorMessage)
        }
        is NetworkResponse.UnknownError -> {
            // When there is no HTTP code, 9999 is used, so UnknownError(e) throws
            // CustomException(9999, message derived from e).
            throw CustomException(
                 code ?: 9999,
                NetworkErrorDetector.getErrorMessage(error)
            )
        }
        is NetworkResponse.TimeOutError -> {
                 // Here the message is looked up from the variant's own code.
                 throw CustomException(code, NetworkErrorMessage.errorMessage(code))

        }
    }
}

@Throws(CustomException::class)
fun <T> NetworkResponse<T, ErrorKeycloakResponse>.handleKeycloakResponse(): T {
    return when (this) {
        is NetworkResponse.Success -> {
            return body
        }
        is NetworkResponse.ServerError -> {
            // Only 400, 401 and 500 have fixed fallback texts; any other status falls back to the
            // message looked up for that code.
            when (code) {
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    throw CustomException(
                        code,
                        body?.errorDescription
                            ?: "Permintaan tidak valid, mohon periksa data Anda"
                    )
                }

                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    throw CustomException(
                        code,
                        body?.errorDescription
                            ?: "Sesi Anda telah berakhir. Silakan logout dan login kembali untuk melanjutkan."
                    )
                }

                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    throw CustomException(
                        code,
                        body?.errorDescription
                            ?: "Terjadi kesalahan pada server, mohon coba beberapa saat lagi"
                    )
                }

                else -> {
                    throw CustomException(
                        code,
                        body?.errorDescription
                            ?: NetworkErrorMessage.errorMessage(code)
                    )
                }
            }
        }
        is NetworkResponse.NetworkError -> {
            val errorCode = NetworkErrorDetector.toErrorCode(error)
            val errorMessage = NetworkErrorMessage.errorMessage(errorCode)
            throw CustomException(errorCode, errorMessage)
        }
        is NetworkResponse.UnknownError -> {
            throw CustomException(
                 code ?: 9999,
                NetworkErrorDetector.getErrorMessage(error)
            )
        }
        is NetworkResponse.TimeOutError->{
            // The message is always the one for the timeout code 1001
            throw CustomException(code, NetworkErrorMessage.errorMessage(1001))
        }
    }
}
