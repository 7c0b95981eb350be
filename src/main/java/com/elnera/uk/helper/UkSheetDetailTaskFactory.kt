/*
 * Supplies the task-detail bottom sheet by returning a new BottomSheetUkTaskDetailFragment on each
 * call. The TaskView argument is not passed into the fragment.
 */
package com.elnera.uk.helper

import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.uk.ui.taskdetail.BottomSheetUkTaskDetailFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkSheetDetailTaskFactory : SheetDetailTaskFactory() {

    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        return BottomSheetUkTaskDetailFragment()
    }

}
