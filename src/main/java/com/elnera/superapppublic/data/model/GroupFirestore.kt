/*
 * Describes a group mapped from Firestore: its identifiers, owning agent and branch, moderator,
 * name, schedule, and creation and update times kept as strings.
 */
package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * documentId and the numeric id are separate fields, and every field defaults to null.
 */
@Instrumented
data class GroupFirestore(
    val documentId: String? = null,
    val id: Long? = null,
    val agentId: Int? = null,
    val moderator: ModeratorGroupFirestore? = null,
    val branchId: Int? = null,
    val name: String? = null,
    val schedule: ScheduleGroupFirestore? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
)
