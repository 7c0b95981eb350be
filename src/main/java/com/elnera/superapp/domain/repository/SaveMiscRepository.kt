/*
 * Declares two suspending actions that save and flush miscellaneous data.
 */
package com.elnera.superapp.domain.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SaveMiscRepository {
    suspend fun saveMiscData()
    suspend fun flushMiscData()
}
