/*
 * Builds the task-detail bottom sheet for socialization tasks by overriding buildSheet from the
 * shared SheetDetailTaskFactory.
 */
package com.elnera.sosialisasi.helper

import com.elnera.sosialisasi.presentation.bottomsheettask.BottomSheetSosialisasiTaskFragment
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SocializationSheetDetailTaskFactory : SheetDetailTaskFactory() {
    override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
        // The status is passed by its enum constant name, so renaming a constant changes the
        // string the fragment receives.
        return BottomSheetSosialisasiTaskFragment.newInstance(
            data.taskId,
            data.documentId,
            data.status.name,
        )
    }
}
