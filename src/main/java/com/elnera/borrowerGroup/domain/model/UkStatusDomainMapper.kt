/*
 * Maps a UkStatusResponse to UkStatusDomain, field by field through toIntOrZero; JvmName makes
 * Java callers see this function under class UkStatusDomainKt.
 */
@file:JvmName("UkStatusDomainKt")

package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.data.remote.model.response.UkStatusResponse
import com.elnera.common.extensions.toIntOrZero

fun UkStatusResponse.toDomain(): UkStatusDomain {
    // Arguments are positional, so their order must match the constructor: approved, total,
    // rejected, processing.
    return UkStatusDomain(
        approved.toIntOrZero(),
        total.toIntOrZero(),
        rejected.toIntOrZero(),
        processing.toIntOrZero()
    )
}
