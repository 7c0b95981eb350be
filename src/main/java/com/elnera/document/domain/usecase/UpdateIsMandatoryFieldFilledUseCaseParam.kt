/*
 * Input pairing a task id with whether that task's mandatory fields are filled.
 */
package com.elnera.document.domain.usecase

data class UpdateIsMandatoryFieldFilledUseCaseParam(
	val taskId: Int,
	val isMandatoryFieldFilled: Boolean
)
