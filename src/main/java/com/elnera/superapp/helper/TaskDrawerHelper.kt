/*
 * Declares the suspend operations a task drawer needs: a count of pending tasks, a location update
 * for a task, and a borrower's loans. The nullable returns let implementations report that no
 * value is available.
 */
package com.elnera.superapp.helper

import com.elnera.common.connection.model.LocationData
import com.elnera.disbursement.domain.model.BorrowerLoanModel
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.core.component.KoinComponent

@Instrumented
interface TaskDrawerHelper : KoinComponent {
    suspend fun getPendingTaskCount(): Int?

    suspend fun submitLocationUpdate(
        taskId: Int,
        from: LocationData,
        to: LocationData,
        destination: String,
        isTaskSurvey: Boolean,
        source: String
    )

    suspend fun getBorrowerLoans(borrowerId: Int): List<BorrowerLoanModel>?
}
