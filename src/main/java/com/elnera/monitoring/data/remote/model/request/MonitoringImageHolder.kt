/*
 * Mutable holder for an image's key, optional path, file name and target folder.
 */
package com.elnera.monitoring.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonitoringImageHolder(
    var key: String,
    var path: String? = null,
    var fileName: String,
    var targetFolder: String = ""
) {
    /**
     * Returns an empty string, so logging a holder shows none of its fields.
     */
    override fun toString(): String {
        return ""
    }

    companion object {
        val dummy: MonitoringImageHolder
        get() = MonitoringImageHolder(key = "", path = null, fileName = "", targetFolder = "")
    }
}
