/*
 * Maps user roles to fixed sets of task types, and getTasksForRole is the only way to read them.
 */
package com.elnera.superapp.utils

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object TaskRoleMapper {
    /**
     * Five roles have entries. AM and RM get only SV. BM alone gets UK_VALIDATION, SPV alone gets
     * MAJELIS_VISIT, and BP alone gets DOCUMENT_INSURANCE and MU_1.
     */
    private val roleTasks: Map<UserRoleType, Set<TaskType>> =
        mapOf(
            UserRoleType.BP to
                setOf(
                    TaskType.SOSIALISASI,
                    TaskType.KOMITE_LAPANG,
                    TaskType.UK,
                    TaskType.DISBURSEMENT,
                    TaskType.REPAYMENT,
                    TaskType.HOME_VISIT,
                    TaskType.DOCUMENT_INSURANCE,
                    TaskType.MU_1,
                ),
            UserRoleType.BM to
                setOf(
                    TaskType.SOSIALISASI,
                    TaskType.KOMITE_LAPANG,
                    TaskType.UK,
                    TaskType.UK_VALIDATION,
                    TaskType.DISBURSEMENT,
                    TaskType.REPAYMENT,
                ),
            UserRoleType.AM to
                setOf(
                    TaskType.SV,
                ),
            UserRoleType.RM to
                setOf(
                    TaskType.SV,
                ),
            UserRoleType.SPV to
                setOf(
                    TaskType.REPAYMENT,
                    TaskType.DISBURSEMENT,
                    TaskType.HOME_VISIT,
                    TaskType.MAJELIS_VISIT,
                ),
        )

    /**
     * A null role and a role missing from the map both give an empty set. For example, BM gives
     * six types and null gives emptySet().
     */
    fun getTasksForRole(type: UserRoleType?): Set<TaskType> = type?.let { roleTasks[it] } ?: emptySet()
}
