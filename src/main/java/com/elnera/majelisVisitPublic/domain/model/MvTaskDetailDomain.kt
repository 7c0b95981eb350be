/*
 * Immutable task detail holding group, start, end and update times, participant and totalParCount
 * counts, address, tags, target id and location, each nullable.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvTaskDetailDomain(
    val groupName: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val updatedAt: String? = null,
    val participantCount: Int? = null,
    val address: String? = null,
    val totalParCount: Int? = null,
    val tags: List<TaskTag>? = null,
    val targetId: Int? = null,
    val location: LocationData? = null,
) {
    companion object {
        /**
         * Eight positional arguments fill groupName through tags in order, so tags becomes an
         * empty list while targetId and location stay null.
         */
        val dummy =
            MvTaskDetailDomain("", "", "", "", 0, "", 0, listOf())
    }
}
