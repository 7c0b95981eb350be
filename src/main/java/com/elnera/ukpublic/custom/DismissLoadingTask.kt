/*
 * Closes the progress dialog of the activity that hosts compoundView, but only when that activity
 * is a BaseActivity.
 */
package com.elnera.ukpublic.custom

import com.elnera.common.base.BaseActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DismissLoadingTask(private val compoundView: CompoundView) {
    fun run() {
        try {
            // Any other host yields null here and skips the call. Exceptions from the lookup or
            // the dismissal are swallowed.
            val base = CompoundView.getActivity(compoundView) as? BaseActivity<*>
            base?.dismissProgressDialogBar()
        } catch (_: Exception) {
            // ignore
        }
    }
}
