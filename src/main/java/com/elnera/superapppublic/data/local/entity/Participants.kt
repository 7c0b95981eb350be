package com.elnera.superapppublic.data.local.entity

import com.elnera.common.data.local.enums.TargetType
import com.elnera.superapppublic.data.local.enums.ParticipantType

/**
 * Null and any TargetType other than LOAN map to CUSTOMER.
 */
fun TargetType?.toParticipantType() = when (this) {
    TargetType.LOAN -> ParticipantType.LOAN
    TargetType.BORROWER -> ParticipantType.CUSTOMER
    else -> ParticipantType.CUSTOMER
}
