package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace
import timber.log.Timber

private suspend fun SyncRepositoryImpl.saveCustomerFirestore(
    customerNumbers: List<String>,
    tracer: Trace
) {
    try {
        val apiStartTime = System.currentTimeMillis()
        val customers = customerFirestoreDataSource().fetchByCustomerNumbers(customerNumbers)
        tracer.recordMetric("api_duration_ms", System.currentTimeMillis() - apiStartTime)

        val mobileStartTime = System.currentTimeMillis()
        // Customers with a null number are dropped and duplicates collapse, so each requested
        // number is checked only for presence.
        val fetchedNumbers = customers.mapNotNull { it.customerNumber }.toSet()
        // Duplicates in the request are kept: requesting A, B, B when only A is returned gives two
        // missing entries.
        val missingNumbers = customerNumbers.filterNot { it in fetchedNumbers }

        if(missingNumbers.isNotEmpty()){
            Timber.n("MISSING_CUSTOMERS: ${missingNumbers.size} customers not found")
            handleMissingCustomers(missingNumbers)
        }
        // This is reached only after the fetch and any missing-customer handling complete without
        // throwing.
        setSyncInProgress(true)
        tracer.recordMetric("mobile_duration_ms", System.currentTimeMillis() - mobileStartTime)
        tracer.recordMetric("borrower_count", customerNumbers.size.toLong())
        tracer.recordMetric("missing_customer_count", missingNumbers.size.toLong())
    } catch (e: Exception) {
        // Any failure is tagged on the trace, the sync flag is cleared, and the exception is
        // rethrown to the caller.
        tracer.addAttribute("exception_type", e.javaClass.simpleName)
        tracer.addAttribute("exception_message", e.message ?: "unknown")
        tracer.addAttribute("exception_source", "customer_firestore")
        setSyncInProgress(false)
        throw e
    }
}
