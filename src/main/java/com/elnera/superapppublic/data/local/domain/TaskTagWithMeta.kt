/*
 * Pairs an optional task tag with optional metadata that can be put in Android bundles and
 * flattened into a string map.
 */
package com.elnera.superapppublic.data.local.domain

import android.os.Parcelable

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.data.local.enums.TaskTag

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskTagWithMeta(
    val tag: TaskTag? = null,
    val metaData: String? = null,
) : Parcelable, IdentifiableDiffCallback {
    override val identifier: Any get() = this

    fun toMap(): Map<String, String> {
        // A null tag becomes UNKNOWN and null metadata an empty string, so the map never holds
        // nulls.
        return mapOf("tag" to (tag?.name ?: "UNKNOWN"), "metaData" to (metaData ?: ""))
    }
}
