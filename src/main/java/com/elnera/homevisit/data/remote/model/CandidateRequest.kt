/*
 * Holds search, range and paging values for a candidate query and flattens them into a string map.
 */
package com.elnera.homevisit.data.remote.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateRequest(
    val search: String = "",
    val minPar: Int = 0,
    val maxPar: Int = 0,
    val minDpd: Int = 0,
    val maxDpd: Int = 0,
    val page: Int = 1,
    val limit: Int = 15,
) {
    companion object {
        /**
         * Being declared in the companion, this extension is usable only where the companion's
         * scope is available; all seven keys are always emitted, so defaults give "page" to "1"
         * and "limit" to "15".
         */
        fun CandidateRequest.toMap(): Map<String, String> {
            return mutableMapOf(
                "search" to search,
                "minPar" to minPar.toString(),
                "maxPar" to maxPar.toString(),
                "minDpd" to minDpd.toString(),
                "maxDpd" to maxDpd.toString(),
                "page" to page.toString(),
                "limit" to limit.toString()
            )
        }
    }
}
