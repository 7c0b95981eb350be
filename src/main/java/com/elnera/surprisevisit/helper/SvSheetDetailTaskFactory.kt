/*
 * Builds the surprise-visit detail bottom sheet for a TaskView, handing the task's document id and
 * status to the new fragment as arguments.
 */
package com.elnera.surprisevisit.helper

import android.os.Bundle
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.helper.SheetDetailTaskFactory
import com.elnera.surprisevisit.presentation.task.detail.DetailSurpriseVisitBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SvSheetDetailTaskFactory : SheetDetailTaskFactory() {

	override fun buildSheet(data: TaskView): BottomSheetDialogFragment {
		return DetailSurpriseVisitBottomSheet().apply {
			arguments = Bundle().apply {
				putString("documentId", data.documentId)
				// The status is stored by enum name, so turning it back into the enum needs a name
				// lookup.
				putString("taskStatus", data.status.name)
			}
		}
	}
}
