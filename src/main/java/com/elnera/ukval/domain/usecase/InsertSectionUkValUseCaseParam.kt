/*
 * Pairs a list of section domain models with a document id as one use-case input.
 */
package com.elnera.ukval.domain.usecase

import com.elnera.ukval.domain.model.SectionUkValDomain

data class InsertSectionUkValUseCaseParam(
    val sectionUkVal: List<SectionUkValDomain>,
    val documentId: String
)
