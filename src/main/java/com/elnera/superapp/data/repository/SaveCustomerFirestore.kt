/*
 * Loads a batch of customers from Firestore, reading from the server rather than the cache, and
 * sends any requested numbers that did not come back to a fallback fetch. It then refreshes the
 * customer cache and records timings and counts on the trace. On any exception it tags the trace,
 * refreshes the cache with false and rethrows.
 */
package com.elnera.superapp.data.repository

import com.google.firebase.firestore.Source
import com.elnera.common.utils.Trace
import timber.log.Timber

internal suspend fun SyncRepositoryImpl.saveCustomerFirestoreBatch(
    customerNumbers: List<String>,
    tracer: Trace
) {
    try {
        val apiStartTime = System.currentTimeMillis()
        val customers = customerFirestoreDataSource.getCustomerCollection(customerNumbers, Source.SERVER).orEmpty()
        tracer.recordMetric("api_duration_ms", System.currentTimeMillis() - apiStartTime)

        val mobileStartTime = System.currentTimeMillis()
        val fetchedNumbers = customers.mapNotNull { it.customerNumber }.toSet()
        // Example: requesting A, B and C and getting back A and C leaves [B]; duplicate requested
        // numbers stay in this list and count twice.
        val missingNumbers = customerNumbers.filterNot { it in fetchedNumbers }

        if(missingNumbers.isNotEmpty()){
            Timber.w("MISSING_CUSTOMERS: ${missingNumbers.size} customers not found")
            fallbackApiFetchCustomer(missingNumbers)
        }
        refreshCustomerCache(true)
        tracer.recordMetric("mobile_duration_ms", System.currentTimeMillis() - mobileStartTime)
        tracer.recordMetric("borrower_count", customerNumbers.size.toLong())
        tracer.recordMetric("missing_customer_count", missingNumbers.size.toLong())
    } catch (e: Exception) {
        tracer.addAttribute("exception_type", e.javaClass.simpleName)
        tracer.addAttribute("exception_message", e.message ?: "unknown")
        tracer.addAttribute("exception_source", "customer_firestore")
        refreshCustomerCache(false)
        throw e
    }
}
