/*
 * Holds the id of the task whose timestamp is written.
 */
package com.elnera.soskomlap.domain.usecase

data class UpdateKomLapUpdatedAtUseCaseParam(
    val taskId: Int
)
