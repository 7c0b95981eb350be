/*
 * Callback that the delete bottom sheet uses to report a confirmed deletion to its host.
 */
package com.elnera.soskomlap.presentation.mitra

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BottomSheetDeleteBorrowerDataListener {
    fun onDeleteConfirmed()
}
