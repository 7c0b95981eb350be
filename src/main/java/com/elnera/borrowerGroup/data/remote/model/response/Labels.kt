/*
 * Holds a label as read from JSON and converts it to LabelsDomain. The type field is not carried
 * over.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.common.domain.model.LabelIcon
import com.elnera.common.domain.model.LabelsDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Labels(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("icon")
    val icon: String? = null
) {
    /**
     * A null title becomes an empty string, and a null icon reaches LabelIcon.fromString as an
     * empty string.
     */
    fun toDomain(): LabelsDomain {
        return LabelsDomain(
            title = title ?: "",
            icon = LabelIcon.fromString(icon ?: "")
        )
    }

    companion object {
        val dummy = LabelsDomain(title = "Pencairan Belum Maksimal", icon = LabelIcon.MODAL)
    }
}
