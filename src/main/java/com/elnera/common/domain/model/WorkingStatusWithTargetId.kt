/*
 * Holds a target id, task status and update time in fields that are all private.
 */
package com.elnera.common.domain.model

import com.elnera.common.data.local.enums.TaskStatus

data class WorkingStatusWithTargetId(
    private var targetId: Int = 0,
    private var workingStatus: TaskStatus? = null,
    private var updatedAt: String? = null,
)
