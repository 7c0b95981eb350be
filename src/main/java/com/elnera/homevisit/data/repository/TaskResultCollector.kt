/*
 * Turns each possibly null remote home visit document into a HomeVisitTaskResult and passes it
 * downstream.
 */
package com.elnera.homevisit.data.repository

import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import com.elnera.homevisit.domain.model.toHomeVisitTaskResult
import kotlinx.coroutines.flow.FlowCollector

internal class TaskResultCollector(
    private val collector: FlowCollector<HomeVisitTaskResult>
) : FlowCollector<HomeVisitFirestoreDoc?> {
    override suspend fun emit(value: HomeVisitFirestoreDoc?) {
        // A null document still produces a default HomeVisitTaskResult, so every upstream emission
        // yields exactly one result.
        val result = value?.toHomeVisitTaskResult() ?: HomeVisitTaskResult()
        collector.emit(result)
    }
}
