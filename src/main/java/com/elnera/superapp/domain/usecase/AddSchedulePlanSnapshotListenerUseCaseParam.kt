/*
 * Carries the listen source and the two callbacks that AddSchedulePlanSnapshotListenerUseCase
 * calls for each snapshot list and each listener error.
 */
package com.elnera.superapp.domain.usecase

import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject

data class AddSchedulePlanSnapshotListenerUseCaseParam(
    val source: ListenSource,
    val onSnapshot: (List<SchedulePlanFirestore<JsonObject>>) -> Unit,
    val onError: (Throwable) -> Unit,
)
