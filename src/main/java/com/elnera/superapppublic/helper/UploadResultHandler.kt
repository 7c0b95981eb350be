/*
 * A handler keyed by type that suspends to process original and compressed upload paths and
 * returns a Boolean.
 */
package com.elnera.superapppublic.helper

interface UploadResultHandler {
    val type: String
    suspend fun handleResult(appName: String, filePath: String, filePathCompressed: String): Boolean
}
