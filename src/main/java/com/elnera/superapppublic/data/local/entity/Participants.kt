package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.TargetType
import com.elnera.superapppublic.data.local.enums.ParticipantType
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.elnera.superapppublic.domain.model.ParticipantDomain
import com.elnera.superapppublic.domain.model.ParticipantDomainV2
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The receiver is nullable, so a null TargetType falls to the else branch. Only LOAN maps to
 * ParticipantType.LOAN, and every other value, null included, maps to CUSTOMER.
 */
fun TargetType?.toParticipantType() = when (this) {
    TargetType.LOAN -> ParticipantType.LOAN
    TargetType.BORROWER -> ParticipantType.CUSTOMER
    else -> ParticipantType.CUSTOMER
}

/**
 * Most fields default to null, but formTRUrl and paymentChannel start as "", isFormTrUploaded
 * starts as false, and the two lists start empty. Room cannot store a List column without a
 * TypeConverter, so dropOutForm and tags depend on one being registered.
 */
@Entity
@Instrumented
data class Participants (
    @PrimaryKey
    var id: Int = 0,
    var taskId: Int? = null,
    var participantType: TargetType? = null,
    var participantId: Int? = null,
    var presence: Boolean? = null,
    var causeOfAbsence: String? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var isSignMatch: Boolean? = null,
    var status: String? = null,
    var formTRUrl: String? = "",
    var isFormTrUploaded: Boolean? = false,
    var isEligibleTanpaAngsuran: Boolean? = null,
    var isEligibleCair: Boolean? = null,

    //FR
    var isFaceMatched: Boolean? = null,
    var isFaceUploaded: Boolean? = null,
    var faceUrl: String? = null,
    var facePath: String? = null,

    //Mortality
    var isMortalityUploaded: Boolean? = null,
    var mortalityUrl: String? = null,
    var mortalityPath: String? = null,

    //Signature
    var isSignatureUploaded: Boolean? = null,
    var signatureUrl: String? = null,
    var signaturePath: String? = null,

    //Neobank
    var neobankDate: String? = null,

    //Death
    var deathDate: String? = null,

    //DropOut
    var dropOutForm: List<DropOutFormValue>? = emptyList(),

    //QR
    var isQrMatched: Boolean? = null,

    //General Attribute
    var paymentChannel: String? = "",

    //Task Attribute
    var tags: List<String>? = emptyList(),
) {
    /**
     * Every argument is named, so order does not matter. Nulls become 0 for Ints, false for
     * Booleans, "" for Strings and empty lists. A null participantType becomes TargetType.LOAN
     * here, while toParticipantDomainV2 turns the same null into CUSTOMER through
     * toParticipantType. For example, Participants() gives participantType LOAN here, but the V2
     * mapping yields CUSTOMER.
     */
    fun toDomain() = ParticipantDomain(
        id = id,
        taskId = taskId ?: 0,
        participantType = participantType ?: TargetType.LOAN,
        participantId = participantId ?: 0,
        presence = presence ?: false,
        causeOfAbsence = causeOfAbsence ?: "",
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        isSignMatch = isSignMatch ?: false,
        status = status ?: "",
        formTRUrl = formTRUrl ?: "",
        isFormTrUploaded = isFormTrUploaded ?: false,
        isEligibleTanpaAngsuran = isEligibleTanpaAngsuran ?: false,
        isEligibleCair = isEligibleCair ?: false,

        //FR
        isFaceMatched = isFaceMatched ?: false,
        isFaceUploaded = isFaceUploaded ?: false,
        faceUrl = faceUrl ?: "",
        facePath = facePath ?: "",

        //Mortality
        isMortalityUploaded = isMortalityUploaded ?: false,
        mortalityUrl = mortalityUrl ?: "",
        mortalityPath = mortalityPath ?: "",

        //Signature
        isSignatureUploaded = isSignatureUploaded ?: false,
        signatureUrl = signatureUrl ?: "",
        signaturePath = signaturePath ?: "",

        //Neobank
        neobankDate = neobankDate ?: "",

        //Death
        deathDate = deathDate ?: "",

        //DropOut
        dropOutForm = dropOutForm ?: emptyList(),

        //QR
        isQrMatched = isQrMatched ?: false,

        //General Attribute
        paymentChannel = paymentChannel ?: "",

        //Task Attribute
        tags = tags ?: emptyList(),
    )

    /**
     * Only a subset of fields is carried over. customerNumber, referenceId and deletedAt
     * are always "" because this entity has no columns for them. participantType is passed to
     * toParticipantType() as is, without a default.
     */
    fun toParticipantDomainV2() = ParticipantDomainV2(
        id = id,
        taskId = taskId ?: 0,
        participantType = participantType.toParticipantType(),
        participantId = participantId ?: 0,
        neobankDate = neobankDate ?: "",
        paymentChannel = paymentChannel ?: "",
        customerNumber = "",
        referenceId = "",
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        deletedAt = "",

        //Task Attribute
        tags = tags ?: emptyList(),
    )

    companion object {
        // This is one shared instance with id 0, and its fields are var. Changing a field on it
        // changes what every caller sees.
        val dummy = Participants()
        // IntRange(1, 3) is inclusive, so this gives three copies with ids 1, 2 and 3. copy is
        // shallow, so the list fields still point at the same objects as dummy.
        val dummies: List<Participants> = IntRange(1, 3).map {
            dummy.copy(id = it)
        }
    }
}
