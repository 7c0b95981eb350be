/*
 * Parcelable summary of a surprise visit: its required id, an optional group, target and task
 * name, and a finished flag.
 */
package com.elnera.surprisevisit.domain.model

import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class SurpriseVisitMainDomain(
    var visitId: String,
    var groupId: Int?,
    var targetName: String?,
    var taskName: String?,
    val isFinished: Boolean,
) : Parcelable {
    companion object {
        /**
         * Example where only visitId is set; the optional fields are null and isFinished is false.
         */
        val SAMPLE = SurpriseVisitMainDomain(
            visitId = "123",
            groupId = null,
            targetName = null,
            taskName = null,
            isFinished = false
        )
    }
}
