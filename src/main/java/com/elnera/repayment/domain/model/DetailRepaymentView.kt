/*
 * Immutable data class bundling group timing, counts, addresses, tags and location. Every field is
 * nullable and defaults to null, so callers can supply any subset by name.
 */
package com.elnera.repayment.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties, including
 * the tag list and location.
 */
@Instrumented
data class DetailRepaymentView(
    val groupName: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val updatedAt: String? = null,
    val participantCount: Int? = null,
    val address: String? = null,

    val totalInstallment: Int? = null,
    val totalParCount: Int? = null,
    val targetId: Int? = null,
    val taskAddress: String? = null,
    val tags: List<TaskTag>? = null,
    val location: LocationData? = null
)
