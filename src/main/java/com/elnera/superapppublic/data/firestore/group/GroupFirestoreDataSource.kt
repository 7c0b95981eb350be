/*
 * Declares suspend reads of GroupFirestore records by one Firebase id, a list of such ids, a
 * branch id or an agent id.
 */
package com.elnera.superapppublic.data.firestore.group

import com.elnera.superapppublic.data.model.GroupFirestore
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface GroupFirestoreDataSource {
    /**
     * Only the branch and agent lookups default to Source.DEFAULT.
     */
    suspend fun getById(groupFirebaseId: String, source: Source): GroupFirestore?
    suspend fun getByIds(
        groupFirebaseIds: List<String>,
        source: Source
    ): List<GroupFirestore>?

    suspend fun getByGroupBranchId(branchId: Int, source: Source = Source.DEFAULT): List<GroupFirestore>?
    suspend fun getByGroupAgentId(agentId: Int, source: Source = Source.DEFAULT): List<GroupFirestore>?
}
