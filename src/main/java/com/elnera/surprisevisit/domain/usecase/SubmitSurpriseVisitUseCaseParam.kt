/*
 * Wraps a single integer task id as a use case input.
 */
package com.elnera.surprisevisit.domain.usecase

data class SubmitSurpriseVisitUseCaseParam(val taskId: Int)
