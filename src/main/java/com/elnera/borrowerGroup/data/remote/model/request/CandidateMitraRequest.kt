/*
 * Holds the paging, text, range and id-list filters for a candidate query; the numeric ranges
 * default to zero and the lists to null.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * toMap sends only the paging, text and range fields, so the five list fields are never part of
 * its output.
 */
@Instrumented
data class CandidateMitraRequest(
    val page: Int = 1,
    val limit: Int = 15,
    val search: String? = null,
    val repaymentDay: String? = null,
    val minPar: Int = 0,
    val maxPar: Int = 0,
    val minDpd: Int = 0,
    val maxDpd: Int = 0,
    val minPresence: Double = 0.0,
    val maxPresence: Double = 0.0,
    val areaID: List<Int>? = null,
    val branchID: List<Int>? = null,
    val bpID: List<Int>? = null,
    val groupIds: List<Int>? = null,
    val productType: List<String>? = null,
)
