/*
 * Carries the task, branch, borrower name, nik and network flag for manual survey creation.
 */
package com.elnera.uk.domain.usecase

import com.elnera.superapppublic.data.local.entity.Task

data class CreateSurveyTaskUseCaseParam(
    val task: Task,
    val branchId: Int,
    val fullName: String,
    val nik: String,
    val isNetworkAvailable: Boolean,
)
