package com.elnera.homevisit.data.mapper

import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.UrlConstants
import com.elnera.common.utils.UrlGcsConverter
import com.elnera.homevisit.data.remote.model.CandidateResponse
import com.elnera.homevisit.domain.model.CandidateDomain
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CandidateMapper(private val configManager: ConfigManager) {

    /**
     * Resolves the photoClientUrl to a full URL.
     *
     * Conversions:
     * 1. GCS URLs -> signed URL
     * 2. Cloud Run URLs -> Krakend proxy URL
     * 3. Other URLs -> pass through unchanged
     */
    private fun resolvePhotoUrl(rawUrl: String?): String {
        // Null and empty input both give "", so callers test for an empty string, and the
        // converters below never see blank input.
        if (rawUrl.isNullOrEmpty()) return ""

        // GCS is checked first, so a URL matching both rules is signed, not proxied.
        return when {
            // GCS URL -> signed URL
            UrlGcsConverter.isGcsUrl(rawUrl) -> {
                UrlGcsConverter.toSignedUrl(rawUrl, configManager.helpUrl)
            }
            // Cloud Run URL -> Krakend proxy URL, falls back to the raw URL
            UrlConstants.isCloudRunUrl(rawUrl) -> {
                // If no proxy URL can be built, the raw Cloud Run URL is kept rather than
                // returning null.
                UrlConstants.toKrakendUrl(rawUrl, configManager.helpUrl) ?: rawUrl
            }
            // Other URLs -> pass through unchanged
            else -> {
                rawUrl
            }
        }
    }

    /**
     * Missing numeric ids and counts become 0, and missing names become "". A loan or borrower id
     * of 0 therefore means the response lacked it. The other fields keep their nullability.
     */
    fun toDomain(response: CandidateResponse) = CandidateDomain(
        photoClientUrl = resolvePhotoUrl(response.photoClientUrl),
        loanId = response.loanId.toIntOrZero(),
        borrowerId = response.borrowerId.toIntOrZero(),
        borrowerName = response.borrowerName ?: "",
        groupName = response.groupName ?: "",
        parCount = response.parCount.toIntOrZero(),
        loanType = response.loanType,
        installmentPaidCount = response.installmentPaidCount,
        tenor = response.tenor,
        installment = response.installment,
        plafond = response.plafond,
        outstandingAmount = response.outstandingAmount,
        dpd = response.dpd,
        homeVisitFrequency = response.homeVisitFrequency,
        isEligible = response.isEligible,
        ineligibleReason = response.ineligibleReason,
        clientGeotagging = response.clientGeotagging,
        clientJobGeotagging = response.clientJobGeotagging,
        tags = response.tags
    )
}
