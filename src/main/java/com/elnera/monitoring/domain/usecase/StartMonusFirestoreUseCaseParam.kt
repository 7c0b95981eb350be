/*
 * Task document id plus the caller's view of its current status.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.common.data.local.enums.TaskStatus

data class StartMonusFirestoreUseCaseParam(
  val documentId: String,
  val currentStatus: TaskStatus
)
