/*
 * Declares storage for branch working-hours data and a working-hours display status. Saves are
 * suspend functions, while reads return Flows of nullable values, so callers collect a Flow
 * instead of receiving a value directly.
 */
package com.elnera.common.userdata

import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.responses.BranchWorkingHourResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface ClosingPreferences {
    suspend fun saveBranchWorkingHours(branchWorkingHours: BranchWorkingHourResponse)
    fun getBranchWorkingHours(): Flow<BranchWorkingHourResponse?>
    suspend fun saveWorkingHoursStatus(status: WorkingHoursStatusDisplay)
    fun getWorkingHoursStatus(): Flow<WorkingHoursStatusDisplay?>
}
