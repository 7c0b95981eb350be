/*
 * Holds the task id and participant id that the attendance-detail lookup uses.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMvAttendanceDetailFirestoreUseCaseParam(
    val taskId: Int,
    val participantId: Int
)
