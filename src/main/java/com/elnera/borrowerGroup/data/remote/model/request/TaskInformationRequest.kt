/*
 * Task details nested in a restructure request: the requestor, the approver (role defaults to
 * AM_RM, id and name may be null), the affected customers, and the old and new group.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TaskInformationRequest(
    val requestorId: Int,
    val requestorRole: String,
    val requestorName: String,
    val approverId: Int? = null,
    val approverRole: String = "AM_RM",
    val approverName: String? = null,
    @Deprecated("")
    val loans: List<LoanRequest>,
    val customers: List<CustomerRequest>,
    val oldGroup: GroupRequest,
    val newGroup: GroupRequest,
)
