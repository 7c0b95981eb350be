/*
 * Carries the filter values sent with a candidate list request, with default() giving the starting
 * set.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.superapppublic.domain.model.OptionFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateMitraRequestDomain(
    val filterPAR: String,
    val filterDPD: String,
    val filterPresence: String,
    val filterRepaymentDay: String,
    val filterArea: OptionFilter,
    val filterBranch: OptionFilter,
    val filterBp: OptionFilter,
    val filterProductType: String
) {

    companion object {
        /**
         * Each call returns a new instance with empty PAR, DPD, presence and repayment-day
         * strings, OptionFilter.defaultItem() for area, branch and bp, and "GL" as the only
         * non-empty string filter.
         */
        fun default(): CandidateMitraRequestDomain = CandidateMitraRequestDomain(
            filterPAR = "",
            filterDPD = "",
            filterPresence = "",
            filterRepaymentDay = "",
            filterArea = OptionFilter.defaultItem(),
            filterBranch = OptionFilter.defaultItem(),
            filterBp = OptionFilter.defaultItem(),
            filterProductType = "GL"
        )
    }
}
