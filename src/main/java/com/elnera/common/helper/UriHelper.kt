package com.elnera.common.helper

import android.net.Uri
import java.io.File

/**
 * Instance methods that return the results of Uri.fromFile and Uri.parse unchanged.
 */
class UriHelper {

    fun fromFile(file: File): Uri? {
        return Uri.fromFile(file)
    }

    fun parseUri(uriString: String): Uri? {
        return Uri.parse(uriString)
    }
}
