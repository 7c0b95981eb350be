/*
 * Holds the paging and filter values for a candidate group query, starting at page 1 with 15 rows
 * per page.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The three id lists default to empty lists, while the name and day filters default to null.
 */
@Instrumented
data class CandidateMajelisRequest(
    val page: Int = 1,
    val perPage: Int = 15,
    val groupName: String? = null,
    val scheduleDays: String? = null,
    val areaIds: List<Int>? = emptyList(),
    val branchIds: List<Int>? = emptyList(),
    val agentIds: List<Int>? = emptyList(),
    val types: String = "",
    val states: String = "",
    val sortBy: String = "",
)
