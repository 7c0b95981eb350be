/*
 * Input for UpdateActualDateTimeUseCase: the task id and the date-time string to store.
 */
package com.elnera.document.domain.usecase

data class UpdateActualDateTimeUseCaseParam(
    val taskId: Int,
    val actualDateTime: String,
)
