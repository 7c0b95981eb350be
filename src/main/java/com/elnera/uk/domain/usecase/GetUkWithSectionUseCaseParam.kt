/*
 * Holds the uuid that GetUkWithSectionUseCase uses to choose its source.
 */
package com.elnera.uk.domain.usecase

data class GetUkWithSectionUseCaseParam(
    val uuid: String,
)
