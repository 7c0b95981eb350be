package com.elnera.common.ui

import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.helper.withArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DialogProviderImpl : DialogProvider {
    override fun createDialogEntry(props: DialogProvider.Props): BaseDialogFragment.DialogEntry {
        return BottomSheetWithButtonDialog.newInstance()
            .withArgs {
                // Props are stored under the "input" key; readers must use the same key.
                putParcelable("input", props)
            }
    }
}
