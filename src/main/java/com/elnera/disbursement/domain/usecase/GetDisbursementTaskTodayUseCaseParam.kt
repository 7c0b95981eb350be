/*
 * Decides whether task queries are narrowed to the current user; false by default.
 */
package com.elnera.disbursement.domain.usecase

data class GetDisbursementTaskTodayUseCaseParam(val isFilterAssigneeId: Boolean = false)
