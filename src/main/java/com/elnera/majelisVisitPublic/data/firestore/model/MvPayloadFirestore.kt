/*
 * Holds one visit task submission as stored in Firestore, with task and target ids, location
 * match, participants, status and a nested check-in photo. Every property is a nullable var with a
 * default, which gives the class the no-argument constructor and setters that Firestore's object
 * mapper needs.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.majelisVisitPublic.data.remote.model.request.MvParticipantRequest
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The get and set PropertyName annotations keep the stored field named isLocationMatched, since
 * bean-style mapping would otherwise turn the getter isLocationMatched() into a field named
 * locationMatched.
 */
@Instrumented
data class MvPayloadFirestore(
    var branchId: Int? = null,
    var taskType: TaskType? = null,
    var taskId: Int? = null,
    var targetType: TargetType? = null,
    var targetId: Int? = null,
    var actualDateTime: String? = null,
    var actualLocation: LocationData? = null,
    var scheduledLocation: LocationData? = null,
    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = null,
    var participants: List<MvParticipantRequest>? = null,
    var assigneeId: Int? = null,
    var status: TaskStatus? = null,
    var sendAt: String? = null,
    var appVersion: String? = null,
    var checkIn: MvPhotoEvidence? = null,
    var photoUrl: String? = null,
)
