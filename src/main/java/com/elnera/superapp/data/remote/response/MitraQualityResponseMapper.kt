/*
 * Converts a MitraQualityResponse into either the domain model or the local database entity.
 */
@file:JvmName("MitraQualityResponseKt")

package com.elnera.superapp.data.remote.response

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapp.data.local.entity.MitraQualityEntity
import com.elnera.superapp.domain.model.MitraQuality

/**
 * Drops index entirely; a null label becomes an empty string through orEmpty.
 */
fun MitraQualityResponse.toDomain() : MitraQuality {
    return MitraQuality(
        label = label.orEmpty(),
        currentNumber = currentNumber.toDoubleOrZero(),
        isPercentage = isPercentage.toBooleanOrFalse(),
    )
}

/**
 * Only index is converted; label, currentNumber and isPercentage are copied as they are, nulls
 * included, so the entity keeps the response's gaps.
 */
fun MitraQualityResponse.toEntity() : MitraQualityEntity {
    return MitraQualityEntity(
        index = index.toIntOrZero(),
        label = label,
        currentNumber = currentNumber,
        isPercentage = isPercentage
    )
}
