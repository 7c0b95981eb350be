/*
 * Holds the participant id, file path and death date used by UpdateMortalityDataUseCase.
 */
package com.elnera.repayment.domain.usecase

data class UpdateMortalityDataUseCaseParam(
    val participantId: Int,
    val path: String,
    val deathDate: String
)
