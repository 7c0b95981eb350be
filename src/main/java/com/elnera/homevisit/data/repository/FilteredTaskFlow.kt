/*
 * Presents a flow of borrower-less task lists as a flow of named task models. Each collect call
 * collects the source once and sends every emission through a fresh FilteredTaskCollector.
 */
package com.elnera.homevisit.data.repository

import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTaskFlow(
    private val source: Flow<List<TaskModelWithoutBorrower>>,
    private val scheduledOnly: Boolean,
    private val unscheduledOnly: Boolean,
    private val impl: HomeVisitRepositoryImpl
) : Flow<List<TaskModel>> {
    /**
     * The schedule flags and repository are fixed at construction, so every collector of this flow
     * gets the same filtering and lookups.
     */
    override suspend fun collect(collector: FlowCollector<List<TaskModel>>) {
        source.collect(
            FilteredTaskCollector(
                collector = collector,
                scheduledOnly = scheduledOnly,
                unscheduledOnly = unscheduledOnly,
                impl = impl
            )
        )
    }
}
