package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace
import com.elnera.superapp.helper.FirestoreSyncErrorHandler
import com.elnera.superapppublic.data.model.LoanFirestore
import com.google.firebase.firestore.Source

/**
 * Fetch Loan data from Firestore (full fetch only)
 * Deletes locally stored loans that are no longer found in Firestore
 * Records sync status and performance metrics; errors are recorded and rethrown
 */
internal suspend fun SyncRepositoryImpl.saveLoanFromFirestore(
    loanIds: List<Int>,
    tracer: Trace,
) {
    try {
        // Fetch from API
        val apiStartTime = System.currentTimeMillis()
        // Source.SERVER skips the local cache, so the missing-ID check below reflects the server's
        // current data.
        val loans: List<LoanFirestore> = loanFirestoreDataSource.fetchLoans(loanIds, Source.SERVER)
        val apiDuration = System.currentTimeMillis() - apiStartTime
        tracer.recordMetric("api_duration_ms", apiDuration)

        // Processing
        val mobileStartTime = System.currentTimeMillis()
        
        // Track which loans from the input list are not found in Firestore
        val fetchedLoanIds = loans.mapNotNull { it.id }.toSet()
        // Loans without an id are ignored. For example, loanIds [1,2,3] with fetched ids {1,3}
        // gives [2].
        val missingLoanIds = loanIds.filter { it !in fetchedLoanIds }
        
        // If any loans are not found in Firestore, delete them from the database
        if (missingLoanIds.isNotEmpty()) {
            // Deletes only loans that were requested but not returned by Firestore.
            deleteLoans(missingLoanIds)
        }

        // Update success status
        saveSyncResult(
            status = "",
            date = "loansFirestore",
            success = true,
            consume ="",
        )
        // The count is the number of loans fetched, not the number of IDs requested.
        setLoanCount(loans.size)
        setLoanSyncSuccess(true)

        val mobileDuration = System.currentTimeMillis() - mobileStartTime
        tracer.recordMetric("mobile_duration_ms", mobileDuration)

        // The total is only the two measured phases added together.
        val totalDuration = apiDuration + mobileDuration
        tracer.recordMetric("total_duration_ms", totalDuration)

        // Log comprehensive performance data
        logLoanSyncPerformance(
            tracer = tracer,
            totalDuration = totalDuration,
            inputCount = loanIds.size,
            outputCount = loans.size,
            missingLoansCount = missingLoanIds.size
        )

    } catch (exception: Exception) {
        setLoanSyncSuccess(false)
        val errorMessage = FirestoreSyncErrorHandler.getErrorMessage(exception)
        saveSyncResult(
            status = errorMessage,
            date = "loansFirestore",
            success = false,
            consume = exception.message ?: "",
        )

        // Log error performance data
        logLoanSyncError(
            exception = exception,
            tracer = tracer
        )

        // Record error in metrics
        tracer.addAttribute("exception_type", exception.javaClass.simpleName)
        tracer.addAttribute("exception_message", exception.message ?: "unknown")
        tracer.addAttribute("exception_source", "loan_firestore")

        // Rethrown after the failure status and trace attributes are recorded, so callers still
        // see the error.
        throw exception
    }
}
