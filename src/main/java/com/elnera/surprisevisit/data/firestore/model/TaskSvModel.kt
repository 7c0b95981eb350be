/*
 * Maps one Firestore task with target details, a question-form map, nested loans, a location and
 * three mutable Boolean status flags.
 */
package com.elnera.surprisevisit.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Each is-prefixed flag is annotated on both getter and setter, so Firestore keeps the exact field
 * name instead of deriving one from the isX accessor.
 */
@Instrumented
data class TaskSvModel(
    val uuid: String? = null,
    val taskType : String? = null,
    val targetName: String? = null,
    val photoUrl: String? = null,
    val questionForm: Map<String, Any?>? = null,
    val groupId: Long? = null,
    val loans: List<LoanSvModel>? = null,
    @get:PropertyName("isQuestionDone") @set:PropertyName("isQuestionDone") var isQuestionDone: Boolean? = null,
    @get:PropertyName("isCheckInDone") @set:PropertyName("isCheckInDone") var isCheckInDone: Boolean? = null,
    val groupAddress: String? = null,
    val location: LocationData? = null,
    val reason: String? = null,
    @get:PropertyName("isLocationMatched") @set:PropertyName("isLocationMatched") var isLocationMatched: Boolean? = null
)
