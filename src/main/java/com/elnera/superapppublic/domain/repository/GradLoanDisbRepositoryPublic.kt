/*
 * Declares a suspend lookup of one graduation loan disbursement task by integer task id, with a
 * nullable result.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface GradLoanDisbRepositoryPublic {
    suspend fun getGraduationLoanDisbursement(taskId: Int): GraduationLoanDisbursementTask?
}
