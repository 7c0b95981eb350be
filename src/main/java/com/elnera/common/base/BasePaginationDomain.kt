/*
 * Holds one page of items with plain numeric paging counters; fromResponse copies them from a
 * PaginationResponse, and getDummy fills fixed values.
 */
package com.elnera.common.base

import com.elnera.common.extensions.toIntOrZero

data class BasePaginationDomain<T>(
    val candidates: List<T>,
    val currentPage: Int,
    val recordPerPage: Int,
    val lastPage: Int,
    val totalRecord: Int
) {
    companion object {
        /**
         * The items arrive already mapped to R, so the response's own item type T is not kept;
         * each counter passes through toIntOrZero.
         */
        fun <T, R> fromResponse(response: PaginationResponse<T>, candidates: List<R>): BasePaginationDomain<R> =
            BasePaginationDomain(
                candidates = candidates,
                currentPage = response.currentPage.toIntOrZero(),
                recordPerPage = response.recordPerPage.toIntOrZero(),
                lastPage = response.lastPage.toIntOrZero(),
                totalRecord = response.totalRecord.toIntOrZero()
            )

        /**
         * The fixed numbers agree with each other: 2 pages of 15 records give 30 in total.
         */
        fun <T> getDummy(data: List<T>): BasePaginationDomain<T> =
            BasePaginationDomain(
                candidates = data,
                currentPage = 1,
                recordPerPage = 15,
                lastPage = 2,
                totalRecord = 30
            )

    }
}
