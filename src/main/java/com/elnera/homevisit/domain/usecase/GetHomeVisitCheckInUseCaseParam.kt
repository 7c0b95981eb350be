/*
 * Holds the task id that a home-visit check-in lookup is given.
 */
package com.elnera.homevisit.domain.usecase

data class GetHomeVisitCheckInUseCaseParam(
    val taskId: Int
)
