/*
 * Converts any Throwable into a SuperAppFailure holding an HTTP-style status code and a message.
 * toSuperAppFailure maps CustomException, Firestore errors and IOException to specific codes, and
 * everything else to 500. toSuperAppFailureRaw keeps only CustomException codes; for any other
 * throwable it passes the raw message and leaves the code at SuperAppFailure's default. Branch
 * order matters, because a throwable matching an earlier branch never reaches a later one.
 */
package com.elnera.common.utils

import com.elnera.common.extensions.valueOrDefault
import com.google.firebase.firestore.FirebaseFirestoreException
import java.io.IOException
import java.net.HttpURLConnection

fun Throwable.toSuperAppFailure() = 
    when (this) {
        is CustomException -> {
            SuperAppFailure(
                code = this.code,
                message = when {
                    // A 401 code always replaces the exception's message with a fixed session
                    // message.
                    this.code == HttpURLConnection.HTTP_UNAUTHORIZED -> "Sesi Anda habis, harap logout"
                    else -> this.message ?: "Terjadi kesalahan, silakan coba beberapa saat lagi"
                }
            )
        }

        is FirebaseFirestoreException -> {
            // Only three Firestore codes get their own status: PERMISSION_DENIED becomes 403,
            // UNAVAILABLE 503 and FAILED_PRECONDITION 400; every other code becomes 500.
            when (this.code) {
                FirebaseFirestoreException.Code.PERMISSION_DENIED -> SuperAppFailure(
                    code = HttpURLConnection.HTTP_FORBIDDEN,
                    message = "Permission denied while accessing Firestore : ${this.message}"
                )
                FirebaseFirestoreException.Code.UNAVAILABLE -> SuperAppFailure(
                    code = HttpURLConnection.HTTP_UNAVAILABLE,
                    message = "Firestore service is unavailable. Please check your connection : ${this.message}"
                )
                FirebaseFirestoreException.Code.FAILED_PRECONDITION -> SuperAppFailure(
                    code = HttpURLConnection.HTTP_BAD_REQUEST,
                    message = "Firestore precondition failed : ${this.message}"
                )
                else -> SuperAppFailure(
                    code = HttpURLConnection.HTTP_INTERNAL_ERROR,
                    message = "An unexpected Firestore error occurred: ${this.message}"
                )
            }
        }

        is IOException -> {
            // Every IOException, not just timeouts, is reported as 408.
            SuperAppFailure(
                code = HttpURLConnection.HTTP_CLIENT_TIMEOUT,
                message = "Network issue: ${this.message}"
            )
        }

        else -> SuperAppFailure(
            code = HttpURLConnection.HTTP_INTERNAL_ERROR,
            message = "An unexpected error occurred: ${this.message ?: ""}"
        )
    }


fun Throwable.toSuperAppFailureRaw() =
    when (this) {
        is CustomException -> {
            SuperAppFailure(
                code = this.code,
                message = this.message.valueOrDefault("Terjadi kesalahan, silakan coba beberapa saat lagi")
            )
        }

        else -> SuperAppFailure(message = this.message ?: "")
    }
