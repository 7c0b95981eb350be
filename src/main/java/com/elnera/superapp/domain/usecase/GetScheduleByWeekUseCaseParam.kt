/*
 * Input for a weekly schedule query: a user id plus week bounds as strings.
 */
package com.elnera.superapp.domain.usecase

data class GetScheduleByWeekUseCaseParam(
    val userId: Int,
    val startWeek: String,
    val endWeek: String
)
