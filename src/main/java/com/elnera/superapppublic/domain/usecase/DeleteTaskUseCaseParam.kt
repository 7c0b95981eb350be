/*
 * Carries the integer id of the task to delete.
 */
package com.elnera.superapppublic.domain.usecase

data class DeleteTaskUseCaseParam(val taskId: Int)
