/*
 * Holds one group-restructure change request in domain form: task id, status, requestor and
 * approver names, the members being moved, and the old and new groups. Instances are built from
 * the network response by the mapper functions, and the companion exposes a fixed sample.
 */
package com.elnera.changerequest.domain.model

import com.elnera.changerequest.helper.ChangeRequestStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailRestructure(
    val taskId: Int,
    val status: ChangeRequestStatus,
    val requestorName: String,
    val approverName: String,
    val description: String? = null,
    val members: List<MemberRestructure>,
    val oldGroup: GroupRestructure,
    val newGroup: GroupRestructure,
    val createdAt: String,
    val updatedAt: String,
    val reason: String
) {

    companion object {
        /**
         * A getter, so each read builds a new instance: pending status, empty approver and reason,
         * and the three sample members.
         */
        val dummy: DetailRestructure
            get() = DetailRestructure(
                taskId = 1,
                status = ChangeRequestStatus.PENDING,
                requestorName = "Budi Hartono",
                approverName = "",
                description = null,
                members = MemberRestructure.dummies,
                oldGroup = GroupRestructure("Old Majelis"),
                newGroup = GroupRestructure("New Majelis"),
                createdAt = "2024-02-16T09:00:00+07:00",
                updatedAt = "2024-02-16T09:00:00+07:00",
                reason = ""
            )
    }
}
