/*
 * Rewrites document URLs between their stored form and a form the app can fetch, using endpoints
 * taken from ConfigManager; LoanMapper calls convertToSignedUrl for loan agreement links.
 */
package com.elnera.superapppublic.data.mapper

import com.elnera.common.utils.UrlConstants
import com.elnera.common.utils.UrlConverter
import com.elnera.common.utils.UrlGcsConverter
import com.elnera.superapppublic.config.ConfigManager

class UrlMapperHelper(
    private val configManager: ConfigManager
) : UrlConverter {
    /**
     * GCS URLs are checked before Cloud Run URLs, so the first match wins; null returns null, and
     * any other URL is passed through unchanged.
     */
    override fun convertToSignedUrl(url: String?): String? {
        if (url == null) return null
        return when {
            UrlGcsConverter.isGcsUrl(url) -> {
                UrlGcsConverter.toSignedUrl(url, configManager.helpUrl)
            }
            UrlConstants.isCloudRunUrl(url) -> {
                UrlConstants.toKrakendUrl(url, configManager.helpUrl)
            }
            else -> url
        }
    }

    /**
     * Null or non-http input yields null. Signed-url endpoint links are converted against the
     * gateway URL and prefixed with deviceId, and other http links are returned as they are.
     */
    override fun convertToGcsUrl(url: String?): String? {
        return if (url != null && url.startsWith("http")) {
            if (UrlConstants.isSignedUrlEndpoint(url)) {
                val relativeUrl = UrlGcsConverter.toGcsUrl(url, configManager.gatewayUrl)
                configManager.deviceId + relativeUrl
            } else {
                url
            }
        } else {
            null
        }
    }
}
