/*
 * Converts Firestore deduction records to domain deductions, one for one and in order.
 */
@file:JvmName("DeductionDomainKt")

package com.elnera.superapppublic.domain.model

import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.superapppublic.data.model.DeductionFirestore
import com.elnera.superapppublic.domain.enums.DeductionType

/**
 * A missing type becomes NONE. Name is never set here, so the identifier always falls back to
 * type.
 */
fun DeductionFirestore.toDomain(): DeductionDomain {
    return DeductionDomain(
        type = this.type ?: DeductionType.NONE,
        amount = this.amount.toDoubleOrZero()
    )
}

fun List<DeductionFirestore>.toDomain(): List<DeductionDomain> {
    return this.map { it.toDomain() }
}
