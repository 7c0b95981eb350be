/*
 * Shows the given activity's progress dialog with the progress_message string. DismissLoadingTask
 * closes such a dialog through the compound view's host activity.
 */
package com.elnera.ukpublic.custom

import com.elnera.common.base.BaseActivity
import com.elnera.ukpublic.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ShowLoadingTask(private val baseActivity: BaseActivity<*>) {
    fun run() {
        baseActivity.showProgressDialogBar(
            baseActivity.getString(R.string.progress_message)
        )
    }
}
