package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.BeneficiaryInfoDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BeneficiaryInfoResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("relationType") val relationType: String? = null,
    @SerializedName("address")val address: String? = null,
    @SerializedName("photoUrl") val photoUrl: String? = null,
) {
    fun toDomain(): BeneficiaryInfoDomain {
        // Each absent field becomes "", so a value that was missing and one sent as an empty
        // string look the same in the domain object.
        return BeneficiaryInfoDomain(
            name = name ?: "",
            phone = phone ?: "",
            relationType = relationType ?: "",
            address = address ?: "",
            photoUrl = photoUrl ?: "",
        )
    }
}
