/*
 * Sits between a Firestore task flow and a downstream collector that expects TaskView lists. Each
 * incoming value is converted whole and forwarded as one list of the same size and order, with one
 * downstream emission per upstream emission.
 */
package com.elnera.document.data.repository

import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.document.data.local.entities.DocumentMetaData
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of Firestore tasks to task views titled from their document metadata.
@Instrumented
class TaskMapCollector<T>(
    private val collector: FlowCollector<List<TaskView>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // These casts are not checked by the compiler. At runtime, value must be a List whose
        // elements are TaskFirestore and whose non-null metadata is a DocumentMetaData, or a
        // ClassCastException ends the emission.
        val tasks = (value as List<TaskFirestore<*, *>>)
            .map { task ->
                val mappedMeta = task.metadata as DocumentMetaData?
                task.toTaskView(
                    mappedMeta?.title.nonEmptyOrDash()
                )
            }
        // An empty input list is still forwarded, as an empty list, rather than skipped.
        collector.emit(tasks)
    }
}
