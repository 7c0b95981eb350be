/*
 * Converts a stored quality row into the MitraQuality domain model and drops the index on the way.
 */
@file:JvmName("MitraQualityEntityKt")

package com.elnera.superapp.data.local.entity

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.superapp.domain.model.MitraQuality

fun MitraQualityEntity.toDomain(): MitraQuality {
    return MitraQuality(
        label = label ?: "",
        currentNumber = currentNumber.toDoubleOrZero(),
        isPercentage = isPercentage.toBooleanOrFalse()
    )
}
