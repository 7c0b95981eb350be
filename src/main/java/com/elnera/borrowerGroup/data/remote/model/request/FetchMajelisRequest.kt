/*
 * Paged group-fetch filter; toMap flattens it into a non-null map, replacing each unset filter
 * with an empty list or empty string.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FetchMajelisRequest(
    val page: Int,
    val perPage: Int = 10,
    val groupMemberCustomerNumbers: List<String>?,
    val groupMemberPhoneNumber: List<String>?,
    val groupAgentIds: List<String>?,
    val groupBranchIds: List<String>?,
    val ids: List<String>?,
    val search: String?
) {
    /**
     * All eight keys are always present, so the map never omits a filter.
     */
    fun toMap(): Map<String, Any> {
        // Example: ids = null and search = null give "ids" to an empty list and "search" to "".
        return mapOf(
            "page" to this.page,
            "perPage" to this.perPage,
            "groupMemberCustomerNumbers" to (groupMemberCustomerNumbers ?: emptyList<String>()),
            "groupMemberPhoneNumber" to (groupMemberPhoneNumber ?: emptyList<String>()),
            "groupAgentIds" to (groupAgentIds ?: emptyList<String>()),
            "groupBranchIds" to (groupBranchIds ?: emptyList<String>()),
            "ids" to (ids ?: emptyList<String>()),
            "search" to (search ?: "")
        )
    }
}
