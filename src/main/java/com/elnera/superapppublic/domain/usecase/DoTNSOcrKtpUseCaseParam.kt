package com.elnera.superapppublic.domain.usecase

import android.net.Uri

/**
 * Uri that is turned into a filesystem path before OCR.
 */
internal data class DoTNSOcrKtpUseCaseParam(
    val imageUri: Uri
)
