/*
 * Holds the inputs for creating a survey task from a prefilled survey.
 */
package com.elnera.uk.domain.usecase

import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.uk.domain.model.PreFilledSurvey

data class CreateSurveyTaskPreFilledUseCaseParam(
    val task: Task,
    val branchId: Int,
    val preFilledSurvey: PreFilledSurvey
)
