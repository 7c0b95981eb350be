/*
 * Declares a suspending lookup for a Branch whose nullable result callers must handle.
 */
package com.elnera.superapp.domain.repository

import com.elnera.superapp.data.local.branch.Branch
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BranchRepository {
    suspend fun getBranch(): Branch?
}
