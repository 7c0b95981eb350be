/*
 * Converts a domain section into its Room entity, copying each field across by the same name
 * without change.
 */
package com.elnera.ukval.data.local.entities

import com.elnera.ukval.domain.model.SectionUkValDomain

fun SectionUkValDomain.toEntity(): SectionUkVal {
    return SectionUkVal(
        icon = icon,
        key = key,
        surveyOwnerId = surveyOwnerId,
        title = title,
        type = type,
        validationStatus = validationStatus,
    )
}
