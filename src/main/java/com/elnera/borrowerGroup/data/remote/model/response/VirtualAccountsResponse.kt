package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.VirtualAccountDomain
import com.elnera.borrowerGroup.domain.model.VirtualAccountsDomain
import com.google.gson.annotations.SerializedName

/** Body of the virtual-account endpoint: its kind and the customer's accounts. */
data class VirtualAccountsResponse(
    @SerializedName("kind") val kind: String?,
    @SerializedName("contents") val contents: List<VirtualAccountResponse?>?
) {
    /**
     * A null contents list stays null and a null entry stays null in the mapped list, so the list
     * keeps its size and order; kind is passed through as is.
     */
    fun toDomain(): VirtualAccountsDomain =
        VirtualAccountsDomain(kind = kind, contents = contents?.map { it?.toDomain() })
}

/**
 * One account entry. Every field is nullable, so an absent or null JSON key is read as null.
 */
data class VirtualAccountResponse(
    @SerializedName("kind") val kind: String?,
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("bankName") val bankName: String?,
    @SerializedName("partnerId") val partnerId: String?,
    @SerializedName("customerNumber") val customerNumber: String?,
    @SerializedName("virtualAccountNumber") val virtualAccountNumber: String?,
    @SerializedName("virtualAccountName") val virtualAccountName: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("paymentType") val paymentType: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?
) {
    /**
     * Each field goes through orEmpty, so a null becomes an empty string; for example, a missing
     * "status" key gives status "".
     */
    fun toDomain(): VirtualAccountDomain = VirtualAccountDomain(
        kind = kind.orEmpty(),
        accountNumber = accountNumber.orEmpty(),
        bankName = bankName.orEmpty(),
        partnerId = partnerId.orEmpty(),
        customerNumber = customerNumber.orEmpty(),
        virtualAccountNumber = virtualAccountNumber.orEmpty(),
        virtualAccountName = virtualAccountName.orEmpty(),
        currency = currency.orEmpty(),
        type = type.orEmpty(),
        status = status.orEmpty(),
        transactionId = transactionId.orEmpty(),
        paymentType = paymentType.orEmpty(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty()
    )
}
