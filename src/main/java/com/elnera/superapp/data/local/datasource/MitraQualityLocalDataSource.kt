/*
 * Declares local storage for MitraQualityEntity lists: a nullable read, save, refresh, and a
 * presence check.
 */
package com.elnera.superapp.data.local.datasource

import com.elnera.superapp.data.local.entity.MitraQualityEntity
import com.newrelic.agent.android.instrumentation.Instrumented

// Data source interface for MitraQualityEntity
@Instrumented
interface MitraQualityLocalDataSource {
    suspend fun getMitraQualities(): List<MitraQualityEntity>?
    suspend fun saveMitraQualities(mitraQualityList: List<MitraQualityEntity>)
    suspend fun refreshMitraQualities()
    /**
     * Unlike the other members, this check is not suspending and can run outside a coroutine.
     */
    fun hasMitraQualities(): Boolean
}
