/*
 * Selects which question form GetFormUseCase observes, by task type.
 */
package com.elnera.surprisevisit.domain.usecase

import com.elnera.common.data.local.enums.TaskType

data class GetFormUseCaseParam(
    val taskType: TaskType
)
