/*
 * Holds the date string that GetProfileSummaryUseCase forwards to the repository.
 */
package com.elnera.superapp.domain.usecase

data class GetProfileSummaryUseCaseParam(val date: String)
