/*
 * Declares a suspend batch read of loan meta bill entities for a list of integer loan ids.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanMetaBillRepository {
    suspend fun getLoanMetaBills(loanIds: List<Int>): List<LoanMetaBillEntity>?
}
