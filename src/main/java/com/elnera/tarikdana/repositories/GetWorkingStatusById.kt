/*
 * Reads the stored task status for one withdrawal id from the DAO, returning null when none
 * exists.
 */
package com.elnera.tarikdana.repositories

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.tarikdana.data.local.room.WithdrawalDao

internal suspend fun getWorkingStatusById(
    withdrawalDao: WithdrawalDao,
    id: Int
): TaskStatus? {
    return withdrawalDao.getWorkingStatusById(id)
}
