/*
 * Resolves an image content Uri to a file path and checks that the file exists. It then hands the
 * file to the repository's extractKtp and returns that Either unchanged. A missing file stops
 * early with a Left built from the localized file_not_found message.
 */
package com.elnera.superapppublic.domain.usecase

import android.app.Application

import arrow.core.Either

import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.R
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.elnera.superapppublic.domain.repository.TNSRepository

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher

class DoTNSOcrKtpUseCase(
    private val tnsRepository: TNSRepository,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<DoTNSOcrKtpUseCaseParam, TNSOcrKtp>(dispatcher) {
    override suspend fun execute(param: DoTNSOcrKtpUseCaseParam): Either<SuperAppFailure, TNSOcrKtp> {
        // orEmpty lets a null path from getPath still build a File, so the exists check below
        // decides whether to go on.
        val imagePath = ContentUriUtils.getPath(application, param.imageUri).orEmpty()
        val imageFile = File(imagePath)
        if (!imageFile.exists()) return Either.Left(
            SuperAppFailure(
                message = application.getString(R.string.file_not_found)
            )
        )
        return tnsRepository.extractKtp(imageFile)
    }
}
