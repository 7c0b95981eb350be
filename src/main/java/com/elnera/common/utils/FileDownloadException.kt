/*
 * An IOException whose message is required and whose numeric response code is optional, defaulting
 * to null.
 */
package com.elnera.common.utils

import java.io.IOException

class FileDownloadException(
    val responseCode: Int? = null,
    override val message: String,
) : IOException(message)
