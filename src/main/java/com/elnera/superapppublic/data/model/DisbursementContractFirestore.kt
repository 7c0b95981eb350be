/*
 * Holds a disbursement contract's files and their convert status, with paths as a list and
 * finalPath as a single string, each null when absent.
 */
package com.elnera.superapppublic.data.model

import com.elnera.common.data.local.enums.ConvertStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DisbursementContractFirestore(
    val finalPath: String? = null,
    val convertStatus: ConvertStatus? = null,
    val paths: List<String>? = null
)
