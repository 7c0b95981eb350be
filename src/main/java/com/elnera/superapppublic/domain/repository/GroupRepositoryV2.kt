/*
 * Declares suspend reads of group domain models: all groups, one by integer id, or a batch by ids,
 * each with Source defaulting to DEFAULT.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.domain.model.GroupDomain
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface GroupRepositoryV2 {
    suspend fun getGroups(source: Source = Source.DEFAULT): List<GroupDomain>?
    suspend fun getGroupById(id: Int, source: Source = Source.DEFAULT): GroupDomain?
    suspend fun getGroupsByIds(ids: List<Int>, source: Source = Source.DEFAULT): List<GroupDomain>?
}
