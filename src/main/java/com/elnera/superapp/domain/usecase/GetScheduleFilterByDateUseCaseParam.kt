/*
 * Input for a schedule query for one user id on one date string.
 */
package com.elnera.superapp.domain.usecase

data class GetScheduleFilterByDateUseCaseParam(
    val userId: Int,
    val date: String
)
