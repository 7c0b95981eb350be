package com.elnera.common.utils

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
object UrlConstants {

    /**
     * Convert Cloud Run URL to KrakenD URL
     */
    fun toKrakendUrl(url: String?, krakendBaseUrl: String): String? {
        // Only URLs containing ddd-file-storage are rewritten; null, empty and every other URL
        // come back unchanged.
        if (url.isNullOrEmpty() || !url.contains("ddd-file-storage")) {
            return url // Return as is if not a Cloud Run URL
        }

        return try {
            val uri = Uri.parse(url)
            val filePath = uri.getQueryParameter("file")

            // Only the file parameter is carried over; any other query parameters of the input are
            // dropped.
            if (!filePath.isNullOrEmpty()) {
                "$krakendBaseUrl?file=${Uri.encode(filePath, "/")}"
            } else {
                krakendBaseUrl // Fallback to base krakend URL
            }
        } catch (e: Exception) {
            // On a parse failure the input URL is returned unchanged rather than null.
            Timber.w(e, "Failed to parse Cloud Run URL: $url")
            url
        }
    }

    /**
     * Check if a URL is a Cloud Run URL that needs to be converted to KrakenD
     */
    fun isCloudRunUrl(url: String?): Boolean {
        // A GCS URL never counts here, even when it also contains ddd-file-storage.
        return !url.isNullOrEmpty()
            && !UrlGcsConverter.isGcsUrl(url)
            && url.contains("ddd-file-storage")
    }

    /**
     * Check if URL is signed url endpoint (/new-signed-url)
     */
    fun isSignedUrlEndpoint(url: String?): Boolean {
        return !url.isNullOrEmpty() &&
                url.contains("api-gw") &&
                url.contains("krakend") &&
                url.contains("file-storage/v1/new-signed-url")
    }

    /**
     * Check if URL is from file-storage service
     */
    fun isFileStorageUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && (
                isSignedUrlEndpoint(url) ||
                        isCloudRunUrl(url)
                )
    }
}
