/*
 * Holds one upload-file record for a monitoring task: document and target ids, task status, two
 * photo strings and a branch name.
 */
package com.elnera.monitoring.domain.model

import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonusUploadFileDomain(
    val documentId: String,
    val targetId: Int,
    val status: TaskStatus,
    val photoClientSelfie: String,
    val photoClientBusiness: String,
    val branchName: String
)
