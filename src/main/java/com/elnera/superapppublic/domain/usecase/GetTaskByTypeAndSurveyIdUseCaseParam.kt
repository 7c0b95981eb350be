/*
 * Input for GetTaskByTypeAndSurveyIdUseCase, pairing the task type and survey id used together as
 * the lookup key.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.data.local.enums.TaskType

data class GetTaskByTypeAndSurveyIdUseCaseParam(
    val type: TaskType,
    val surveyId: Int
)
