/*
 * Wraps the content Uri of the image to read.
 */
package com.elnera.superapppublic.domain.usecase

import android.net.Uri

data class DoTNSOcrKtpUseCaseParam(
    val imageUri: Uri
)
