/*
 * Holds one page of tasks together with nullable paging counters.
 */
package com.elnera.common.base

data class BasePaginationTaskResponse<T>(
    val tasks: List<T>?,
    val currentPage: Int?,
    val recordPerPage: Int?,
    val lastPage: Int?,
    val totalRecord: Int?,
) {
    companion object {
        /**
         * Returns an empty task list with fixed counters, marked as page 1 of 3.
         */
        fun <T> dummy(data: T): BasePaginationTaskResponse<T> {
            return BasePaginationTaskResponse(tasks = emptyList(), currentPage = 1, recordPerPage = 1, lastPage = 3, totalRecord = 1)
        }
    }
}
