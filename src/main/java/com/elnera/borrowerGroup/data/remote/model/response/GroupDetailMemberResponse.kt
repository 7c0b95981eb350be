/*
 * Holds one group member's details as they arrive in a remote response: identity and contact
 * fields, role and state, loan progress counts, product type, address and an oldest-late-bill
 * value kept as a plain string, all as immutable values.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable and defaults to null, so any value that is left out stays null and
 * readers must handle that case.
 */
@Instrumented
data class GroupDetailMemberResponse(
    val id: Int? = null,
    val memberName: String? = null,
    val memberPhone: String? = null,
    val profilePhotoUrl: String? = null,
    val role: String? = null,
    val state: String? = null,
    val subState: String? = null,
    val stage: String? = null,
    val stageDescription: String? = null,
    val customerNumber: String? = null,
    val loanId: Int? = null,
    val parCount: Int? = null,
    val tenor: Int? = null,
    val installmentPaidCount: Int? = null,
    val product: CustomerProductType? = null,
    val isMovingGroup: Boolean? = null,
    val address: LocationData? = null,
    val oldestBillLateAt: String? = null
)
