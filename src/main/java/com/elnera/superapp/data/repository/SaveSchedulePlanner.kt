/*
 * Saves one schedule planner's tasks along with the loan looked up by its target id.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.LoanDomain

private suspend fun saveSchedulePlanner(
    repository: SyncRepositoryImpl,
    sp: SchedulePlanner,
    existingTasks: Map<Int, Task>,
    loanData: Map<Int, LoanDomain>
) {
    // The map lookup yields null when no loan has this planner's targetId, and saveTasks then
    // receives that null.
    repository.saveTasks(sp, existingTasks, loanData[sp.targetId])
}
