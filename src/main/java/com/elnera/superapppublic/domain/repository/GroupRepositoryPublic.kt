/*
 * Deprecated suspend lookup of a local Group entity by integer id; the annotation points callers
 * to the domain model instead.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.local.entity.Group
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated(message = "Use Domain model instead")
@Instrumented
interface GroupRepositoryPublic {
    suspend fun getGroupById(groupId: Int) : Group?
}
