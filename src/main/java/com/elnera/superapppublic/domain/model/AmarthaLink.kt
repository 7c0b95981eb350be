/*
 * Gson-mapped link entry with icon, label and description, where only the badge flag uses an
 * explicit snake_case JSON key.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AmarthaLink(
    val icon: String,
    val label: String,
    val description: String,
    @SerializedName("is_gratis_badge_enabled")
    val isGratisBadgeEnabled: Boolean
)
