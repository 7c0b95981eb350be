/*
 * Fetches loans by id from Firestore, then records how long the network call took compared with
 * the local follow-up work. Missing ids are handed on, and results, failures and the time split
 * are reported to the tracer and sync events.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace
import com.elnera.superapp.helper.FirestoreSyncErrorHandler
import com.google.firebase.firestore.Source

private suspend fun SyncRepositoryV2Impl.saveLoanFromFirestore(loanIds: List<Int>, tracer: Trace) {
    try {
        // Start tracking Firestore API duration
        val apiStartTime = System.currentTimeMillis()
        val loans =
            loanFirestoreDataSource.getLoansByIds(loanIds, Source.SERVER)
        val apiEndTime = System.currentTimeMillis()

        val apiDuration = apiEndTime - apiStartTime
        tracer.recordMetric("api_duration_ms", apiDuration)

        val mobileStartTime = System.currentTimeMillis()

        val returnIds = loans.mapNotNull { it.id }.toSet()
        // A requested id counts as missing when no returned loan carries it; loans with a null id
        // are ignored, and a duplicated requested id appears once per duplicate.
        val missingIds = loanIds.filter { it !in returnIds }
        if (missingIds.isNotEmpty()) {
            handleMissingLoanIds(missingIds)
        }
        trackSyncEvent("", "loansFirestore", true, "")

        trackFirestoreLoanCount(loans.size)
        updateDailyCacheFlags(true)

        val mobileEndTime = System.currentTimeMillis()
        val mobileDuration = mobileEndTime - mobileStartTime
        tracer.recordMetric("mobile_duration_ms", mobileDuration)

        val totalDuration = apiDuration + mobileDuration
        // Integer maths truncates: with 300 ms api and 100 ms mobile, total is 400, api 75% and
        // mobile 25%. A zero total gives 0% api and 100% mobile.
        val apiPercentage = if (totalDuration > 0) (apiDuration * 100 / totalDuration) else 0L
        val mobilePercentage = (100 - apiPercentage)
        tracer.recordMetric("total_duration_ms", totalDuration)
        tracer.addAttribute("api_percentage", "$apiPercentage%")
        tracer.addAttribute("mobile_percentage", "$mobilePercentage%")

        trackLoanFetch(
            tracer = tracer,
            duration = totalDuration,
            requestedCount = loanIds.size,
            fetchedCount = loans.size,
            missingCount = missingIds.size
        )


    } catch (e: Exception) {
        // On any failure the daily cache flags are cleared and the error is traced, then the
        // exception is rethrown so the caller's sync also fails.
        updateDailyCacheFlags(false)
        val errorReason = FirestoreSyncErrorHandler.getErrorMessage(e)
        trackSyncEvent(errorReason, "loansFirestore", false, e.message.orEmpty())
        reportLoanFetchError(e, tracer)
        tracer.addAttribute("exception_type", e.javaClass.simpleName)
        tracer.addAttribute("exception_message", e.message ?: "unknown")
        tracer.addAttribute("exception_source", "loan_firestore")
        throw e
    }
}
