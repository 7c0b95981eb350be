/*
 * Holds one participant's record within a task: attendance and absence cause, signature, face and
 * QR match flags, eligibility flags, uploaded file URLs with their local paths, dates kept as
 * strings, drop-out form values and tags.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.data.local.enums.TargetType

/**
 * Every property is a non-null var, so callers must supply all of them. Because equals and
 * hashCode use every field, changing one while the object is in a hash set or map key breaks
 * lookup.
 */
data class ParticipantDomain(
    var id: Int,
    var taskId: Int,
    var participantType: TargetType,
    var participantId: Int,
    var presence: Boolean,
    var causeOfAbsence: String,
    var createdAt: String,
    var updatedAt: String,
    var isSignMatch: Boolean,
    var status: String,
    var formTRUrl: String,
    var isFormTrUploaded: Boolean,
    var isEligibleTanpaAngsuran: Boolean,
    var isEligibleCair: Boolean,
    var isFaceMatched: Boolean,
    var isFaceUploaded: Boolean,
    var faceUrl: String,
    var facePath: String,
    var isMortalityUploaded: Boolean,
    var mortalityUrl: String,
    var mortalityPath: String,
    var isSignatureUploaded: Boolean,
    var signatureUrl: String,
    var signaturePath: String,
    var neobankDate: String,
    var deathDate: String,
    var dropOutForm: List<DropOutFormValue>,
    var isQrMatched: Boolean,
    var paymentChannel: String,
    var tags: List<String>
)
