/*
 * Looks up one Group by integer id with a nullable result; the whole interface is marked
 * deprecated.
 */
package com.elnera.superapp.domain.repository

import com.elnera.superapppublic.data.local.entity.Group
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Deprecated("TODO: remove after id 8 removed")
interface GroupRepository {
    suspend fun getGroupById(id: Int): Group?
}
