/*
 * Fetches groups from Firestore, saves them to the local database, and records on the trace how
 * long each phase took and how the time splits between them. The fetched list is written into the
 * caller's ObjectRef, so the caller can read it after this returns.
 */
package com.elnera.superapp.data.repository

import com.elnera.common.utils.Trace
import com.elnera.superapppublic.data.local.entity.Group
import kotlin.jvm.internal.Ref

internal suspend fun SyncRepositoryV2Impl.trackGroupFirestoreSync(groups: Ref.ObjectRef<List<Group>>, tracer: Trace) {
    val apiStartTime = System.currentTimeMillis()
    groups.element = callFetchGroupsFromFirestore()
    val apiEndTime = System.currentTimeMillis()
    val apiDuration = apiEndTime - apiStartTime
    tracer.recordMetric("api_duration_ms", apiDuration)

    val mobileStartTime = System.currentTimeMillis()
    callSaveGroupsToLocalDb(groups.element)
    val mobileEndTime = System.currentTimeMillis()
    val mobileDuration = mobileEndTime - mobileStartTime
    tracer.recordMetric("mobile_duration_ms", mobileDuration)

    val totalDuration = apiDuration + mobileDuration
    // The percentage uses integer division and so is truncated: 333 ms of 1000 ms gives 33,
    // leaving 67 for mobile. A zero total skips the division and reports 0% api and 100% mobile.
    val apiPercentage = if (totalDuration > 0) (apiDuration * 100 / totalDuration) else 0L
    val mobilePercentage = 100 - apiPercentage

    tracer.recordMetric("total_duration_ms", totalDuration)
    tracer.addAttribute("api_percentage", "${apiPercentage}%")
    tracer.addAttribute("mobile_percentage", "${mobilePercentage}%")
    tracer.addAttribute("group_count", groups.element.size.toString())
    callTrackGroupFetch(tracer, totalDuration, groups.element.size)
}
