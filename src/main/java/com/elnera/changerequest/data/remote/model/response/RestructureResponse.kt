/*
 * Holds a restructure request's data: the requestor and approver, affected customers, the old and
 * new group, and a description and reason.
 */
package com.elnera.changerequest.data.remote.model.response

/**
 * Requestor fields default to zero or empty strings, while all other fields default to null.
 */
data class RestructureResponse(
    val requestorId: Int? = 0,
    val requestorRole: String? = "",
    val requestorName: String? = "",
    val approverId: Int? = null,
    val approverRole: String? = null,
    val approverName: String? = null,
    val customers: List<CustomerRestructureResponse>? = null,
    val oldGroup: GroupRestructureResponse? = null,
    val newGroup: GroupRestructureResponse? = null,
    val description: String? = null,
    val reason: String? = null
)
