/*
 * Describes one extra menu entry: its icon resource, the roles it applies to, its task type,
 * visibility, optional title, and change-request flag.
 */
package com.elnera.superapp.ui.fragmenthome.data

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeMoreMenu(
    var imageDrawable: Int,
    var userRoleType: List<UserRoleType>,
    var taskType: TaskType,
    var isVisible: Boolean,
    var dynamicTitle: String,
    var isChangeRequest: Boolean
) {
}
