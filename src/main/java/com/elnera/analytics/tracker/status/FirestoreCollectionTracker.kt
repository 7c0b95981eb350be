/*
 * Reports data-access outcomes as analytics events through four public methods. Each method names
 * its own event and delegates to a private fill method, which puts typed parameters on the
 * AnalyticsEvent receiver of the block given to trackEvent. Fetch results, task queries, failed
 * customer mappings and missing data each get a separate event name and key set. The methods share
 * no state beyond analyticsManager, so they may be called in any order.
 */
package com.elnera.analytics.tracker.status

import com.elnera.analytics.analyticsManager.AnalyticsManager
import com.elnera.analytics.helper.AnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FirestoreCollectionTracker(
    private val analyticsManager: AnalyticsManager
) {

    fun trackFetchData(
        success: Boolean,
        reason: String,
        collectionName: String,
        source: String,
        processName: String
    ){
        analyticsManager.trackEvent("Fetch Data Status") {
            // Arguments are forwarded in a different order from the signature, with collectionName
            // first. The keys still line up because each value is put by name in
            // fillFetchDataEvent.
            fillFetchDataEvent(collectionName, success, reason, source, processName,this)
        }
    }

    /**
     * All five keys are put on every call. Here reason is required and has no default, unlike in
     * trackGetTasks.
     */
    private fun fillFetchDataEvent(collectionName: String, success: Boolean, reason: String, source: String, processName: String, event: AnalyticsEvent) {
        event.put("Collection Name", AnalyticsEvent.Param.StringParam(collectionName))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))
        event.put("Reason", AnalyticsEvent.Param.StringParam(reason))
        event.put("Source", AnalyticsEvent.Param.StringParam(source))
        event.put("Process", AnalyticsEvent.Param.StringParam(processName))
    }

    /**
     * fromCache and pendingWrite default to null, which leaves their keys out of the event instead
     * of sending false.
     */
    fun trackGetTasks(
        taskCount: Int,
        types: Array<String>,
        statuses: Array<String>,
        success: Boolean,
        fromCache: Boolean? = null,
        pendingWrite: Boolean? = null,
        reason: String = ""
    ) {
        analyticsManager.trackEvent("Get Tasks Firestore Status") {
            fillGetTasksEvent(taskCount, types, statuses, success, fromCache, pendingWrite, reason, this)
        }
    }

    private fun fillGetTasksEvent(taskCount: Int,
        types: Array<String>,
        statuses: Array<String>,
        success: Boolean,
        fromCache: Boolean?,
        pendingWrite: Boolean?,
        reason: String,
        event: AnalyticsEvent) {
        event.put("Task Count", AnalyticsEvent.Param.IntParam(taskCount))
        // The arrays go in whole via StringArrayParam, and nothing here checks that they agree
        // with taskCount.
        event.put("Task Type", AnalyticsEvent.Param.StringArrayParam(types))
        event.put("Task Status", AnalyticsEvent.Param.StringArrayParam(statuses))
        event.put("Success", AnalyticsEvent.Param.BooleanParam(success))

        if(fromCache != null) {
            event.put("From Cache", AnalyticsEvent.Param.BooleanParam(fromCache))
        }

        if(pendingWrite != null) {
            event.put("Pending Write", AnalyticsEvent.Param.BooleanParam(pendingWrite))
        }

        // Reason is put last and on every call, and is empty by default.
        event.put("Reason",AnalyticsEvent.Param.StringParam(reason))
    }

    fun trackCustomerMappingFailed(
        loanId: Int,
        customerNumber: String?,
        borrowerId: Long?,
        isGroupFirestore: Boolean,
        isLoanFirestore: Boolean,
        isLoanAggregationFirestore: Boolean,
        isCustomerFirestore: Boolean
    ) {
        analyticsManager.trackEvent("Customer Mapping Failed") {
            fillCustomerMappingEvent(
                loanId,
                customerNumber,
                borrowerId,
                isGroupFirestore,
                isLoanFirestore,
                isLoanAggregationFirestore,
                isCustomerFirestore,
                this
            )
        }
    }

    private fun fillCustomerMappingEvent(loanId: Int, customerNumber: String?, borrowerId: Long?, isGroupFirestore: Boolean, isLoanFirestore: Boolean, isLoanAggregationFirestore: Boolean, isCustomerFirestore: Boolean, event: AnalyticsEvent) {
        // Loan ID is sent as text, so loanId 42 becomes "42", matching the string type of the
        // other two identifiers.
        event.put("Loan ID", AnalyticsEvent.Param.StringParam(loanId.toString()))
        // A null customerNumber or borrowerId is sent as the literal text "null" rather than left
        // out, while borrowerId 7 becomes "7".
        event.put("Customer Number", AnalyticsEvent.Param.StringParam(customerNumber ?: "null"))
        event.put("Borrower ID", AnalyticsEvent.Param.StringParam(borrowerId?.toString() ?: "null"))
        event.put("Is Group Firestore", AnalyticsEvent.Param.BooleanParam(isGroupFirestore))
        event.put("Is Loan Firestore", AnalyticsEvent.Param.BooleanParam(isLoanFirestore))
        event.put("Is Loan Aggregation Firestore", AnalyticsEvent.Param.BooleanParam(isLoanAggregationFirestore))
        event.put("Is Customer Firestore", AnalyticsEvent.Param.BooleanParam(isCustomerFirestore))
        // Timestamp holds the wall-clock milliseconds read at the moment this fill method runs.
        event.put("Timestamp", AnalyticsEvent.Param.LongParam(System.currentTimeMillis()))
    }

    fun trackDataNotExist(collectionName: String, id: Array<String>, message:String) {
        analyticsManager.trackEvent("Firestore Data not exist") {
            fillDataNotExistEvent(collectionName, id, message ,this)
        }
    }

    private fun fillDataNotExistEvent(collectionName: String, id: Array<String>, message: String, event: AnalyticsEvent) {
        event.put("Collection", AnalyticsEvent.Param.StringParam(collectionName))
        // id may hold several identifiers, and all of them are sent together under the single ID
        // key.
        event.put("ID", AnalyticsEvent.Param.StringArrayParam(id))
        event.put("Message", AnalyticsEvent.Param.StringParam(message))
    }

}
