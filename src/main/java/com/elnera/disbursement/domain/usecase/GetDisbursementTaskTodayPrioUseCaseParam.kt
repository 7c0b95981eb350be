/*
 * Carries a filter flag, false by default, readable only inside this class.
 */
package com.elnera.disbursement.domain.usecase

data class GetDisbursementTaskTodayPrioUseCaseParam(private val isFilterAssigneeId: Boolean = false)
