/*
 * Input for the group-name update: the task id and the name to store as the remark.
 */
package com.elnera.soskomlap.domain.usecase

data class UpdateSoskomlapGroupNameUseCaseParam(
    var taskId: Int,
    var groupName: String
)
