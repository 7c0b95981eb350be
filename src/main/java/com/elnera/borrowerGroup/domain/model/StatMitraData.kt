/*
 * Title and value pair for a statistic, with a color resource for the value.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StatMitraData(
    val title: String,
    val data: String,
    val dataColor: Int = R.color.g
) {
    companion object {
        /**
         * Sample instance that keeps the default color R.color.g.
         */
        val dummy = StatMitraData(
            title = "Tunggakan",
            data = "Rp98.000"
        )
    }
}
