/*
 * Declares a Firestore-backed task contract: a suspending read by String key that may return null,
 * and a non-suspending update that takes a field map.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface TaskRepositoryPublicV2 {
    /**
     * Omitting source uses Source.DEFAULT; passing Source.CACHE or Source.SERVER picks one
     * Firestore source.
     */
    suspend fun getTaskById(
        key: String,
        source: Source = Source.DEFAULT
    ): TaskFirestore<JsonObject, JsonObject>?

    fun update(key: String, data: Map<String, Any?>)
}
