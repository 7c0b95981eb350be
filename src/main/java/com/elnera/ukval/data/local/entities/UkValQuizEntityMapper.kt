/*
 * Maps a stored quiz entity to its domain model, copying id and text directly.
 */
package com.elnera.ukval.data.local.entities

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.ukval.domain.model.UkValQuizDomain

fun UkValQuizEntity.toDomain(): UkValQuizDomain {
    // The nullable answer and isAnswered pass through toBooleanOrFalse before the domain model
    // gets them.
    return UkValQuizDomain(
        id = id,
        title = title,
        description = description,
        answer = answer.toBooleanOrFalse(),
        isAnswered = isAnswered.toBooleanOrFalse(),
    )
}
