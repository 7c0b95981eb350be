/*
 * Links a participant id to a task id and createdAt string, each defaulting to null.
 */
package com.elnera.homevisit.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitParticipant(val participantId: Int? = null, val taskId: Int? = null,  val createdAt: String? = null)
