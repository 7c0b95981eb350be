/*
 * Input for UpdateUrlUseCase: the task id and the url string it writes.
 */
package com.elnera.document.domain.usecase

data class UpdateUrlUseCaseParam(
    val taskId: Int,
    val url: String
)
