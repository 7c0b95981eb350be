package com.elnera.common.utils

import android.net.Uri
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

/**
 * Utility class to convert between signed URLs and GCS URLs
 *
 * Signed URL format: {baseUrlImage}?file={filePath}
 * GCS URL format: https://storage.googleapis.com/{bucketName}/{filePath}
 *
 * Usage:
 * - toSignedUrl() converts GCS URL to signed URL
 * - toGcsUrl() extracts the file path from a KrakenD URL
 */
@Instrumented
object UrlGcsConverter {

    /**
     * Extract file path from GCS URL
     * Example: https://storage.googleapis.com/{bucketName}/events/6/file.jpg
     * Returns: events/6/file.jpg
     */
    private fun extractGcsFilePath(url: String): String? {
        try {
            // Check if it's a GCS URL
            if (!url.startsWith("https://storage.googleapis.com/")) {
                Timber.w("URL is not a valid GCS URL: $url")
                return null
            }

            // Remove the GCS prefix
            val urlWithoutPrefix =
                url.substring("https://storage.googleapis.com/".length)

            // The structure is bucketName/path/to/file
            // Find the first slash to separate bucket name from the rest of the path
            val firstSlashIndex = urlWithoutPrefix.indexOf('/')

            if (firstSlashIndex == -1) {
                Timber.w("Invalid GCS URL format, no bucket name found: $url")
                return null
            }

            // Skip the bucket name and return the rest of the path
            val filePath = urlWithoutPrefix.substring(firstSlashIndex + 1)

            // A trailing slash, as in .../bucket/, leaves an empty path, which is also rejected.
            if (filePath.isEmpty()) {
                Timber.w("Invalid GCS URL format, no file path found: $url")
                return null
            }

            // The path keeps any query string of the input, e.g. .../bucket/a.jpg?x=1 gives
            // a.jpg?x=1.
            return filePath
        } catch (e: Exception) {
            Timber.e(e, "Error extracting file path from GCS URL: $url")
            return null
        }
    }

    /**
     * Extract file path from signed URL or KrakenD URL
     * Example: {baseUrl}?file=events/6/file.jpg
     * Returns: events/6/file.jpg
     */
    private fun extractKrakendFilePath(url: String, baseUrlKrakend:String): String? {
        // Check if it contains the KrakenD base URL
        if (!url.contains(baseUrlKrakend)) {
            // Plain substring match, so the base URL may appear anywhere in url, not only at its
            // start.
            return null
        }

        try {
            if (url.isBlank()) {
                return null
            }

            // Parse query parameters; a parse failure yields null without logging
            return try {
                Uri.parse(url).getQueryParameter("file")
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error extracting file path from KrakenD URL: $url")
            return null
        }
    }

    /**
     * Convert GCS URL to signed URL
     * Input: https://storage.googleapis.com/{bucketName}/path/to/file.jpg
     * Output: {baseUrlImage}?file=path/to/file.jpg
     */
    fun toSignedUrl(gcsUrl: String, baseUrlImage: String): String {
        return try {
            val filePath = extractGcsFilePath(gcsUrl)
            if (filePath != null) {
                "${baseUrlImage}?file=${filePath}"
            } else {
                // If we can't extract the file path, return the original URL as fallback
                Timber.w("Failed to extract file path from GCS URL: $gcsUrl")
                // Input that is not a GCS URL comes back unchanged rather than null.
                gcsUrl
            }

        } catch (e: Exception) {
            Timber.e(e, "Error converting GCS URL to signed URL: $gcsUrl")
            // Return GCS URL as fallback
            gcsUrl
        }
    }

    /**
     * Extract the file path from a KrakenD URL
     * Input: {baseUrlKrakend}?file=path/to/file.jpg
     * Output: path/to/file.jpg
     */
    fun toGcsUrl(krakendUrl: String, baseUrlKrakend: String): String? {
        // Returns null, not the input, when the base URL is absent or there is no file parameter;
        // the input comes back only if an exception escapes.
        return try {
            val filePath = extractKrakendFilePath(krakendUrl,baseUrlKrakend)

            filePath
        } catch (e: Exception) {
            Timber.e(e, "Error converting URL to GCS URL: $krakendUrl")
            // Return Krakend URL as fallback
            krakendUrl
        }
    }

    /**
     * Check if URL is a GCS URL
     */
    fun isGcsUrl(url: String): Boolean {
        // Substring match, looser than the https prefix check in extractGcsFilePath, so a URL can
        // pass here and still be returned unchanged by toSignedUrl.
        return url.contains("storage.googleapis.com")
    }
}
