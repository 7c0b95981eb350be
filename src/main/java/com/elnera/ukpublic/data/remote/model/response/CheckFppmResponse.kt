package com.elnera.ukpublic.data.remote.model.response

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.ukpublic.domain.model.CheckFppm
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CheckFppmResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("surveyId")
    val surveyId: Int?,
    @SerializedName("isEligible")
    val isEligible: Boolean?,
    @SerializedName("isSigned")
    val isSigned: Boolean?,
    @SerializedName("url")
    val url: String?,
) {

    /**
     * Every nullable field is resolved here, so callers of the domain model never handle the raw
     * nullable values.
     */
    fun toDomain(): CheckFppm {
        return CheckFppm(
            id = id.toIntOrZero(),
            surveyId = surveyId.toIntOrZero(),
            isEligible = isEligible.toBooleanOrFalse(),
            isSigned = isSigned.toBooleanOrFalse(),
            url = url.orEmpty()
        )
    }

    companion object {

        val dummy: CheckFppmResponse
            get() =
                CheckFppmResponse(
                    id = 1,
                    surveyId = null,
                    isEligible = false,
                    isSigned = true,
                    url = "https://docs.example/Development/Borrower/Jawa/Jawa Barat 3/Sumedang/Branch Prod Test 5/survey/1329098/20220224T145104_SPPJ_template_Plotting.pdf"
                )
    }
}
