/*
 * Carries the task id used to look up the sosialisasi record.
 */
package com.elnera.sosialisasi.domain.usecase

data class GetSosialisasiForSendingTaskUseCaseParam(
    val taskId: Int
)
