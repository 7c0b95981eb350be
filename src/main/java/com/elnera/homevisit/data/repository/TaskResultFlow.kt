/*
 * Presents a flow of nullable home visit documents as a flow of task results. Each collect call
 * delegates to the source through a TaskResultCollector.
 */
package com.elnera.homevisit.data.repository

import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.homevisit.domain.model.HomeVisitTaskResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskResultFlow(
    private val source: Flow<HomeVisitFirestoreDoc?>
) : Flow<HomeVisitTaskResult> {
    override suspend fun collect(collector: FlowCollector<HomeVisitTaskResult>) {
        source.collect(TaskResultCollector(collector))
    }
}
