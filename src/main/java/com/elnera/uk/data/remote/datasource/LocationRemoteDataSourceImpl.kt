/*
 * Fetches location data by passing the agent username and version unchanged to
 * DownloadApiPublic.getLocation and returning its result as is. It adds no mapping, caching or
 * error handling of its own.
 */
package com.elnera.uk.data.remote.datasource

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.remote.apiservice.DownloadApiPublic
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LocationRemoteDataSourceImpl(
    private val downloadApiPublic: DownloadApiPublic,
) : LocationRemoteDataSource {

    override suspend fun fetchLocation(
        agentUsername: String,
        version: String,
    ): LocationModel {
        return downloadApiPublic.getLocation(agentUsername, version)
    }
}
