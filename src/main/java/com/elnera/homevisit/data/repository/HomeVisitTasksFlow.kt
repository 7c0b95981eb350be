/*
 * Maps each list a task flow emits into a list of `TaskView`. Each task's title first goes through
 * `nonEmptyOrDash`, and its dates are trimmed with the repository's `dateHelperWrapper`. Because
 * `collect` simply collects `upstream`, every new collector starts its own upstream collection.
 */
package com.elnera.homevisit.data.repository

import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class HomeVisitTasksFlow(
    private val upstream: Flow<List<TaskFirestore<HomeVisitPayload, JsonObject>>>,
    private val repository: HomeVisitRepositoryImplV2
) : Flow<List<TaskView>> {
    override suspend fun collect(collector: FlowCollector<List<TaskView>>) {
        // Emits exactly one mapped list per upstream list, and an empty list yields an empty list.
        upstream.collect { items ->
            val mapped = items
                .map { item ->
                    val title = item.title.nonEmptyOrDash()
                    // The title comes from the original item, and `copy` changes only the two
                    // dates before the conversion.
                    item.copy(
                        startDateTime = repository.dateHelperWrapper.trimDate(item.startDateTime),
                        endDateTime = repository.dateHelperWrapper.trimDate(item.endDateTime)
                    ).toTaskView(title)
                }
            collector.emit(mapped)
        }
    }
}
