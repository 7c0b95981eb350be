/*
 * Suspend check of Loa data availability by integer id, as a nullable Boolean.
 */
package com.elnera.superapppublic.domain.repository

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoaDataRepositoryPublic {
    suspend fun isLoaDataAvailable(id: Int): Boolean?
}
