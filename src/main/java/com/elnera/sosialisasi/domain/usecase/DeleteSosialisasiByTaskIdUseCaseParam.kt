/*
 * Carries the Int id of the task to delete.
 */
package com.elnera.sosialisasi.domain.usecase

data class DeleteSosialisasiByTaskIdUseCaseParam(
    val taskId: Int
)
