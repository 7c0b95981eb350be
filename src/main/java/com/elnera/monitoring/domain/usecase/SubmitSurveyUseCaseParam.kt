/*
 * Wraps an optional task id as a single use-case input.
 */
package com.elnera.monitoring.domain.usecase

data class SubmitSurveyUseCaseParam(
    val taskId: Int?
)
