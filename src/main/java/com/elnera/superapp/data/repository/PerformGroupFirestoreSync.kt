/*
 * Fetches groups, saves them locally, and records fetch time, save time and group count on the
 * trace.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace
import com.elnera.superapppublic.data.local.entity.Group
import kotlin.jvm.internal.Ref

internal suspend fun performGroupFirestoreSync(
    groups: Ref.ObjectRef<List<Group>>,
    syncRepository: SyncRepositoryImpl,
    tracer: Trace
) {
    val apiStart = System.currentTimeMillis()
    // Writing into the caller's ObjectRef lets the caller read the groups afterwards; a throwing
    // fetch skips saving and all metrics.
    groups.element = syncRepository.fetchGroups()
    val apiDuration = System.currentTimeMillis() - apiStart

    tracer.recordMetric("api_duration_ms", apiDuration)

    val mobileStart = System.currentTimeMillis()
    syncRepository.saveGroupsToLocalDb(groups.element)
    val mobileDuration = System.currentTimeMillis() - mobileStart

    tracer.recordMetric("mobile_duration_ms", mobileDuration)
    tracer.addAttribute("group_count", groups.element.size.toString())
}
