/*
 * borrowerId 0, or an empty day or time, skips that step.
 */
package com.elnera.borrowerGroup.domain.usecase

data class PostScheduleModeratorGroupUseCaseParam (
    val groupId : Int,
    val borrowerId: Int ,
    val scheduleDay: String,
    val scheduleTime: String,
)
