/*
 * Declares the suspending fetch of the location model for an agent username and version.
 */
package com.elnera.uk.data.remote.datasource

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LocationRemoteDataSource {
    suspend fun fetchLocation(agentUsername: String, version: String): LocationModel
}
