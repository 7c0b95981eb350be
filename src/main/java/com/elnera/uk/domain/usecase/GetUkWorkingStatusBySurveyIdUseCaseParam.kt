/*
 * Holds the survey id passed to ukRepository.getTaskStatus.
 */
package com.elnera.uk.domain.usecase

data class GetUkWorkingStatusBySurveyIdUseCaseParam(
    val id: Int
)
