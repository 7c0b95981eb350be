package com.elnera.majelisVisitPublic.data.remote.model.response

import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.common.utils.CustomException
import com.elnera.majelisVisitPublic.data.local.enums.PaymentChannel
import com.elnera.majelisVisitPublic.domain.model.MvParticipantDomain
import com.elnera.superapppublic.data.local.enums.ParticipantType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
data class MvParticipantResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("taskId") val taskId: Int? = null,
    @SerializedName("participantType") val participantType: ParticipantType? = ParticipantType.CUSTOMER,
    @SerializedName("participantId") val borrowerId: Long? = null,
    @SerializedName("customerNumber") val customerNumber: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("parcount") val parCount: Int? = null,
    @SerializedName("paymentChannel") val paymentChannel: PaymentChannel? = PaymentChannel.EMPTY,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("metaDataObject") val metaDataObject: MetaDataObject? = null,
    @SerializedName("metaBill") val metaBill: MvMetaBillResponse? = null,
) {
    fun toDomain(): MvParticipantDomain = metaBill?.toDomain()?.let {
        MvParticipantDomain(
            id = id.toIntOrZero(),
            taskId = taskId.toIntOrZero(),
            participantType = participantType ?: ParticipantType.CUSTOMER,
            // Falls back to the customer number when no participant id is given; unparsable numbers become 0
            borrowerId = borrowerId ?: try {
                // For example, "12345" yields 12345L, while "AB12" makes toLong throw
                // NumberFormatException, which the catch maps to 0L.
                customerNumber?.toLong().toLongOrZero()
            } catch (e: Exception) {
                0L
            },
            customerNumber = customerNumber ?: "",
            updatedAt = updatedAt ?: "",
            parCount = parCount.toIntOrZero(),
            paymentChannel = paymentChannel ?: PaymentChannel.EMPTY,
            phoneNumber = phoneNumber ?: "",
            metaBill = it,
        )
    } ?: run {
        // The data-class toString puts every field of the failing payload into the log before the
        // exception is thrown.
        Timber.e("Convert response to MvParticipantsDomain. $this")
        throw CustomException(message = "Data tidak ditemukan")
    }

    /**
     * Only the bill nested under metaDataObject is read here, so a payload carrying just the
     * top-level metaBill throws on this path.
     */
    fun toDomainV2(): MvParticipantDomain = metaDataObject?.metaBill?.toDomainV2()?.let {
        MvParticipantDomain(
            id = id.toIntOrZero(),
            taskId = taskId.toIntOrZero(),
            participantType = participantType ?: ParticipantType.CUSTOMER,
            // Falls back to the customer number when no participant id is given; unparsable numbers become 0
            borrowerId = borrowerId ?: try {
                customerNumber?.toLong().toLongOrZero()
            } catch (e: Exception) {
                0L
            },
            customerNumber = customerNumber ?: "",
            updatedAt = updatedAt ?: "",
            parCount = parCount.toIntOrZero(),
            paymentChannel = paymentChannel ?: PaymentChannel.EMPTY,
            phoneNumber = phoneNumber ?: "",
            metaBill = it,
        )
    } ?: run {
        Timber.e("Convert response to MvParticipantsDomain. $this")
        throw CustomException(message = "Data tidak ditemukan")
    }

    companion object {
        val dummy = MvParticipantResponse(metaDataObject = MetaDataObject.dummy)
        /**
         * Produces three copies with ids 1, 2 and 3 that share every other field.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
