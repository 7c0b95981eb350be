/*
 * Describes one page of tasks with its paging counters, and a companion supplies a fixed
 * placeholder page.
 */
package com.elnera.changerequest.data.remote.model.response

import androidx.annotation.Keep

@Keep
data class PaginationTaskResponse(
    val tasks: List<TaskCRResponse<*>>?,
    val currentPage: Int?,
    val recordPerPage: Int?,
    val lastPage: Int?,
    val totalRecord: Int?
){
    /**
     * The dummy is a single shared instance, and its one task uses only constructor defaults,
     * typed Nothing so it fits the star-projected task list.
     */
    companion object{
        // Placeholder page holding a single empty task
        val dummy = PaginationTaskResponse(
            tasks = listOf(
                TaskCRResponse<Nothing>()
            ),
            currentPage = 1,
            recordPerPage = 1,
            lastPage = 3,
            totalRecord = 1
        )
    }
}
