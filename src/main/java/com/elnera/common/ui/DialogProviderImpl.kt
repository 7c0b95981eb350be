/*
 * Builds each dialog as a fresh BottomSheetWithButtonDialog and puts the whole Props into its
 * arguments.
 */
package com.elnera.common.ui

import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.helper.withArguments
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DialogProviderImpl : DialogProvider {
    override fun createDialogEntry(props: DialogProvider.Props): BaseDialogFragment.DialogEntry {
        return BottomSheetWithButtonDialog.newInstance()
            .withArguments {
                // Code that reads these arguments must use the same "input" key to get the Props
                // back.
                putParcelable("input", props)
            }
    }
}
