/*
 * Defines how a permission dialog is shown; its positive and negative choices run the supplied
 * callbacks.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface PermissionDialogCallback {
    fun showPermissionDialog(
        onPositive: () -> Unit,
        onNegative: () -> Unit,
        title: String,
        message: String,
        buttonText: String
    )
}
