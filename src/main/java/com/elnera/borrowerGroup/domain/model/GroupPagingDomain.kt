/*
 * One page of candidate groups plus its paging counters. The item list and the counters arrive
 * separately: callers map the items themselves, and fromResponse copies the four counters from the
 * response. A fixed dummy instance serves as sample data.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.data.remote.model.response.GroupPagingResponse
import com.elnera.common.extensions.toIntOrZero

data class GroupPagingDomain(
    val group: List<CandidateMajelisDomain>,
    val totalPages: Int,
    val totalRows: Int,
    val currentPage: Int,
    val rowsPerPage: Int
) {
    companion object {
        /**
         * Fixed sample values, with CandidateMajelisDomain.dummies as the item list.
         */
        val dummy = GroupPagingDomain(
            group = CandidateMajelisDomain.dummies,
            totalPages = 7,
            totalRows = 200,
            currentPage = 1,
            rowsPerPage = 15
        )

        /**
         * The group list is used exactly as passed and is not read from the response. Only the
         * four counters come from the response, each converted through toIntOrZero.
         */
        fun fromResponse(
            response: GroupPagingResponse,
            group: List<CandidateMajelisDomain>
        ): GroupPagingDomain {
            return GroupPagingDomain(
                group = group,
                totalPages = response.totalPages.toIntOrZero(),
                totalRows = response.totalRows.toIntOrZero(),
                currentPage = response.currentPage.toIntOrZero(),
                rowsPerPage = response.rowsPerPage.toIntOrZero()
            )
        }
    }
}
