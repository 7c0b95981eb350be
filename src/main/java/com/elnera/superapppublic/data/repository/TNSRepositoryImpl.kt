/*
 * Converts the remote OCR response for an image file into an Either. A present result is mapped to
 * TNSOcrKtp together with the response id. Otherwise the failure side is a SuperAppFailure built
 * from the response message.
 */
package com.elnera.superapppublic.data.repository

import arrow.core.Either
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.remote.datasource.TNSRemoteDataSource
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.elnera.superapppublic.domain.repository.TNSRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
class TNSRepositoryImpl(
    private val tnsRemoteDataSource: TNSRemoteDataSource
)  : TNSRepository {

    override suspend fun extractKtp(
        file: File
    ): Either<SuperAppFailure, TNSOcrKtp> {
        val response = tnsRemoteDataSource.ocrKtp(file)
        // Success depends only on whether result is non-null, so any message sent alongside a
        // result is ignored.
        return if (response.result != null) {
            val result = response.result.toDomain(response.id)
            Either.Right(result)
        } else {
            // The response message goes through valueOrDefault with the fixed text as its default.
            Either.Left(
                SuperAppFailure(
                    message = response.message.valueOrDefault(
                        "Terjadi kesalahan, silakan coba beberapa saat lagi"
                    )
                )
            )
        }
    }

}
