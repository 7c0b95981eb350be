/*
 * Sets a withdrawal's status, then stamps its updated-at field from the date helper.
 */
package com.elnera.tarikdana.repositories

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.tarikdana.data.local.room.WithdrawalDao

internal suspend fun updateWorkingStatusWithUpdatedAt(
    withdrawalDao: WithdrawalDao,
    dateWrapper: DateHelperWrapper,
    taskId: Int,
    status: TaskStatus
) {
    // The timestamp is taken before both writes, so it marks when the status change began.
    val nowMillis = dateWrapper.formatEpoch()
    withdrawalDao.updateWorkingStatus(taskId, status)
    withdrawalDao.updateWorkingUpdatedAt(taskId, nowMillis)
}
