/*
 * Holds the section list that InsertSectionUkUseCase saves.
 */
package com.elnera.uk.domain.usecase

import com.elnera.uk.domain.model.SectionUkDomain

data class InsertSectionUkUseCaseParam(
    val sectionUkDomains: List<SectionUkDomain>,
)
