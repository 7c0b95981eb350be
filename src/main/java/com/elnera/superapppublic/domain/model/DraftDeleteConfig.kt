/*
 * Holds Gson-mapped draft deletion settings; since every field has a default, missing JSON keys
 * leave deletion off and no excluded task types.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DraftDeleteConfig(
    @SerializedName("default_draft_deletion_enabled")
    val defaultDraftDeletionEnabled: Boolean = false,
    @SerializedName("disabled_task_types_for_draft_deletion")
    val disabledTaskTypesForDraftDeletion: List<String> = emptyList()
)
