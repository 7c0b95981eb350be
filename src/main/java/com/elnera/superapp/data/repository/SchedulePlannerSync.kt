/*
 * Finds the loan that a server schedule planner entry targets, then passes the entry, the local
 * task map and that loan to resumeSyncPlannerWithLocal.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.SchedulePlanner
import com.elnera.superapppublic.data.local.entity.Task
import com.elnera.superapppublic.domain.model.LoanDomain

internal suspend fun SyncRepositoryV2Impl.saveSchedulePlanner(
    serverData: SchedulePlanner,
    localMap: Map<Int, Task>,
    loans: Map<Int, LoanDomain>
) {
    val targetIdRes = serverData.targetId
    // Null when no loan has this target id, and passed on as null.
    val loanTarget = loans[targetIdRes]
    resumeSyncPlannerWithLocal(
        serverData,
        localMap,
        loanTarget
    )
}
